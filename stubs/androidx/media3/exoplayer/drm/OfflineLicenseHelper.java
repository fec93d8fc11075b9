// Stand-in for androidx.media3 OfflineLicenseHelper: keeps the last offline license key set handed back.
package androidx.media3.exoplayer.drm;

public final class OfflineLicenseHelper {
    public Object keySet;

    /** Callback dispatcher: stores the delivered key set on the helper. */
    public static void b(OfflineLicenseHelper helper, Object keySet) { helper.keySet = keySet; }
}
