package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

/**
 * A drawable that draws through a wrapped framework VectorDrawable.
 */
public abstract class VectorWrapper extends Drawable {
    public VectorDrawable drawable;
}
