package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Checks which app store installed this app. */
public final class InstallerCheck {
    private InstallerCheck() {
    }

    /** The installer's package name, or null when unknown (such as a sideloaded install). */
    public static String installerOf(Context context) {
        PackageManager pm = context.getPackageManager();
        String name = context.getPackageName();
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                return pm.getInstallSourceInfo(name).getInstallingPackageName();
            }
            return pm.getInstallerPackageName(name);
        } catch (Exception e) {
            return null;
        }
    }

    /** A message when the installer is listed in ConfigLists.blockedNames, else null. */
    public static String checkInstaller(Context context) {
        String installer = installerOf(context);
        if (installer != null && ConfigLists.blockedNames.contains(installer)) {
            return "تم تثبيت التطبيق من مصدر غير موثوق (" + installer + ").\nيرجى تثبيت التطبيق من المصدر الرسمي.";
        }
        return null;
    }
}
