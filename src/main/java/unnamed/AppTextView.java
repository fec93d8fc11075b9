/*
 * A TextView subclass that adds only the three-argument constructor and passes it straight to
 * TextView.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's base text view.
 */
public class AppTextView extends TextView {
    public AppTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
