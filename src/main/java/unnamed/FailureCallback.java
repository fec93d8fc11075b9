package unnamed;

import android.util.Log;

import com.madaa.secureplayer.MainActivity;

/** A config fetch that failed keeps the lists as they are and is logged. */
public final class FailureCallback {
    public final MainActivity activity;
    public final int kind;

    public FailureCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public Object invoke(String message) {
        Log.w("SecurePlayer", "Config fetch failed: " + message);
        return UnitHolder.INSTANCE;
    }
}
