// Stand-in for androidx.media3 R: resource ids of the media3 UI views used here.
package androidx.media3.ui;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int exo_settings = 0x7f0a0101;
        public static final int exo_progress = 0x7f0a0102;
    }
}
