// Stand-in for androidx.media3 DownloadHelper: prepares downloads and reports to its Callback.
package androidx.media3.exoplayer.offline;

import java.io.IOException;

public final class DownloadHelper {
    public interface Callback {
        void onPrepared(DownloadHelper helper);
        void onPrepareError(DownloadHelper helper, IOException e);
    }

    public Callback callback;

    public DownloadHelper(Callback callback) { this.callback = callback; }

    /** Callback dispatcher: reports a preparation error to the helper's callback. */
    public static void c(DownloadHelper helper, IOException e) { if (helper.callback != null) helper.callback.onPrepareError(helper, e); }

    /** Callback dispatcher: reports successful preparation to the given callback. */
    public static void e(DownloadHelper helper, Callback callback) { callback.onPrepared(helper); }
}
