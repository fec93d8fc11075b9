// Stand-in for androidx.media3 MediaItem: keeps the uri of one playable item.
package androidx.media3.common;

import android.net.Uri;
import android.os.Bundle;

public final class MediaItem implements Bundleable {
    /**
     * Keeps the uri as a plain String field, whereas the library's MediaItem holds a Uri inside
     * its local configuration.
     */
    public final String uri;

    private MediaItem(String uri) { this.uri = uri; }

    public static MediaItem fromUri(String uri) { return new MediaItem(uri); }
    public static MediaItem fromUri(Uri uri) { return new MediaItem(String.valueOf(uri)); }
    public String getUri() { return uri; }

    public static MediaItem a(Bundle bundle) { return new MediaItem(bundle == null ? null : bundle.getString("uri")); }

    public static final class AdsConfiguration implements Bundleable {
        public static AdsConfiguration a(Bundle bundle) { return new AdsConfiguration(); }
    }
    public static final class ClippingConfiguration implements Bundleable {
        public static ClippingConfiguration a(Bundle bundle) { return new ClippingConfiguration(); }
    }
    public static final class DrmConfiguration implements Bundleable {
        public static DrmConfiguration a(Bundle bundle) { return new DrmConfiguration(); }
    }
    public static final class LiveConfiguration implements Bundleable {
        public static LiveConfiguration a(Bundle bundle) { return new LiveConfiguration(); }
    }
    public static final class LocalConfiguration implements Bundleable {
        public static LocalConfiguration a(Bundle bundle) { return new LocalConfiguration(); }
    }
}
