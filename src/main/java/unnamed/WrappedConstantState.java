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
        return this.base.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return this.base.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        VectorWrapper VectorWrapperImpl = new VectorWrapperImpl();
        VectorWrapperImpl.drawable = (VectorDrawable) this.base.newDrawable();
        return VectorWrapperImpl;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        VectorWrapper VectorWrapperImpl = new VectorWrapperImpl();
        VectorWrapperImpl.drawable = (VectorDrawable) this.base.newDrawable(resources);
        return VectorWrapperImpl;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        VectorWrapper VectorWrapperImpl = new VectorWrapperImpl();
        VectorWrapperImpl.drawable = (VectorDrawable) this.base.newDrawable(resources, theme);
        return VectorWrapperImpl;
    }
}
