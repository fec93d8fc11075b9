// Stand-in for androidx.media3 HeartRating: liked/not-liked rating restorable from a Bundle.
package androidx.media3.common;

import android.os.Bundle;

public final class HeartRating implements Bundleable {
    public static HeartRating b(Bundle bundle) { return new HeartRating(); }
}
