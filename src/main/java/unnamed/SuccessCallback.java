/*
 * Reads a fetched config object. For each of two keys present as an array, it replaces a shared
 * static list with that array's strings, then returns the unit value.
 */
package unnamed;

import com.madaa.secureplayer.MainActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Applies a fetched config: its lists replace the blocked apps and blocked installers. */
public final class SuccessCallback implements BooleanCallback {
    public final MainActivity activity;
    public final int kind;

    public SuccessCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object config) {
        JSONObject json = (JSONObject) config;
        fill(BlockedApps.packages, json.optJSONArray("blocked_apps"));
        fill(ConfigLists.blockedNames, json.optJSONArray("blocked_installers"));
        return UnitHolder.INSTANCE;
    }

    private static void fill(List list, JSONArray values) {
        // A missing key leaves the existing list untouched rather than emptying it.
        if (values == null) return;
        list.clear();
        for (int i = 0; i < values.length(); i++) list.add(values.optString(i));
    }
}
