package unnamed;

import android.util.Log;

public final class Warnings {
    // Reports a <fragment> tag whose tag is already used by an added fragment.
    public static void warn() {
        Log.w("FragmentManager", "Fragment with this tag was already added; skipping inflation");
    }
}
