package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.view.Display;

/** Detects screen recording, casting and installed screen recorders. */
public final class ScreenCaptureDetector {
    private ScreenCaptureDetector() {
    }

    /**
     * True when a display other than the default one is present: a presentation display
     * (casting, mirroring) or a virtual display such as a recorder's.
     */
    public static boolean isScreenBeingCaptured(Context context) {
        DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (dm == null) {
            return false;
        }
        for (Display display : dm.getDisplays()) {
            if (display.getDisplayId() != Display.DEFAULT_DISPLAY) {
                return true;
            }
        }
        return false;
    }

    /** An Arabic warning naming the first installed screen recorder, or null when none is. */
    public static String findCaptureWarning(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String name : BlockedApps.packages) {
            try {
                pm.getPackageInfo(name, 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            return "تم إيقاف التشغيل لوجود تطبيق تسجيل شاشة على الجهاز (" + name + ").\nيرجى حذفه للمتابعة.";
        }
        return null;
    }
}
