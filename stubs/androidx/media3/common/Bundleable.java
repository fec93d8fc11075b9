// Stand-in for androidx.media3 Bundleable: marks values restorable from a Bundle via a Creator.
package androidx.media3.common;

import android.os.Bundle;

public interface Bundleable {
    interface Creator { Bundleable fromBundle(Bundle bundle); }
}
