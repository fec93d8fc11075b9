/*
 * Holds a component name and the binder for it together as one immutable pair; neither field is
 * checked for null.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public final class ComponentBinderPair {

    public final ComponentName component;
    public final IBinder binder;

    public ComponentBinderPair(ComponentName componentName, IBinder iBinder) {
        this.component = componentName;
        this.binder = iBinder;
    }
}
