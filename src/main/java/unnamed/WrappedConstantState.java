/*
 * Delegates a Drawable's constant state to base but wraps each new drawable. Every newDrawable
 * variant builds a fresh VectorWrapperImpl around the drawable that base creates from the same
 * arguments.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class WrappedConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState base;

    public WrappedConstantState(Drawable.ConstantState constantState) {
        this.base = constantState;
    }

    @Override
    public final boolean canApplyTheme() {
        // Theme and configuration queries answer exactly as base does.
        return this.base.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return this.base.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        VectorWrapper wrapper = new VectorWrapperImpl();
        // The cast requires base to produce a VectorDrawable; any other Drawable type fails with
        // ClassCastException.
        wrapper.drawable = (VectorDrawable) this.base.newDrawable();
        return wrapper;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        VectorWrapper wrapper = new VectorWrapperImpl();
        wrapper.drawable = (VectorDrawable) this.base.newDrawable(resources);
        return wrapper;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        VectorWrapper wrapper = new VectorWrapperImpl();
        wrapper.drawable = (VectorDrawable) this.base.newDrawable(resources, theme);
        return wrapper;
    }
}
