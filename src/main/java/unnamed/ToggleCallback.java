/*
 * A boolean callback bound to the activity and an int value, which moves the result onto the UI
 * thread. Mode 0 always posts a NoteDeleteTask carrying the boolean. Any other mode posts a
 * NotifyTask only when the boolean is true.
 */
package unnamed;

import com.madaa.secureplayer.MainActivity;

public final class ToggleCallback implements BooleanCallback {
    public final int mode;
    public final MainActivity activity;
    public final int value;

    /**
     * The int argument comes before mode and is stored as value.
     */
    public ToggleCallback(MainActivity activity, int i, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing a null argument throws NullPointerException.
        boolean booleanValue = (Boolean) obj;
        switch (mode) {
            case 0: {
                activity.runOnUiThread(new NoteDeleteTask(activity, booleanValue, value));
                return UnitHolder.INSTANCE;
            }
            default:
                // A false result posts nothing.
                if (booleanValue) {
                    activity.runOnUiThread(new NotifyTask(this.value, 1, activity));
                }
                return UnitHolder.INSTANCE;
        }
    }
}
