/*
 * Forwards drawing, alpha, color filter, opacity, bounds and intrinsic size to the wrapped
 * VectorDrawable, so the wrapper looks and measures like it. The inherited drawable field must be
 * set before any of these methods runs.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

/**
 * Forwards drawing, bounds and size to the wrapped VectorDrawable.
 */
public final class VectorWrapperImpl extends VectorWrapper {
    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }

    /**
     * Copying the bounds keeps the wrapped drawable drawing inside the same rectangle as this one.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        drawable.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }
}
