/*
 * Holds a list of package names filled when the class loads; because it is an ArrayList, entries
 * can still be added or removed at run time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Known screen recorder apps. */
public final class BlockedApps {
    public static final List<String> packages = new ArrayList<>(Arrays.asList(
            "com.hecorat.screenrecorder.free",
            "com.duapps.recorder",
            "com.kimcy929.screenrecorder",
            "com.rsupport.mvagent",
            "videoeditor.videorecorder.screenrecorder",
            "com.nll.screenrecorder",
            "com.blogspot.byterevapps.lollipopscreenrecorder"));

    private BlockedApps() {
    }
}
