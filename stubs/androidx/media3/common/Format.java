// Stand-in for androidx.media3 Format: media format descriptor restorable from a Bundle.
package androidx.media3.common;

import android.os.Bundle;

public final class Format implements Bundleable {
    public static Format a(Bundle bundle) { return new Format(); }
}
