// Stand-in for androidx.media3 StreamKey: identifies a stream, restorable from a Bundle.
package androidx.media3.common;

import android.os.Bundle;

public final class StreamKey implements Bundleable {
    public static StreamKey fromBundle(Bundle bundle) { return new StreamKey(); }
}
