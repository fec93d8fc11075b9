package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Base of the app's fragments; subclasses need a public no-argument constructor.
 */
public class Fragment {
    /** The fragment's view; subclasses give it. */
    public View onCreateView(Context context) {
        return null;
    }
}
