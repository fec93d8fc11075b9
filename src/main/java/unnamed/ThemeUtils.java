package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeUtils {
    // The theme's boolean for attr, or defaultValue when the theme does not define it as a boolean.
    public static boolean getBooleanFromTheme(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
