/*
 * A text view that, when a text appearance style is applied, also reads a line height from that
 * style and applies it. This only happens if a boolean in the theme allows it. The line height may
 * be a direct dimension or a reference to a theme attribute.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.madaa.secureplayer.madaalms.R;

public final class LineHeightTextView extends AppTextView {

    /**
     * Returns the first non-negative pixel size found among the given style indexes, or -1 if none
     * is set. For example, with indexes 1 and 2 where 1 is unset, getDimensionPixelSize gives -1,
     * so the loop goes on to read index 2.
     */
    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int... iArr) {
        int dimensionPixelSize = -1;
        for (int i = 0; dimensionPixelSize < 0 && i < iArr.length; i++) {
            int i2 = iArr[i];
            TypedValue typedValue = new TypedValue();
            // Attribute references are resolved through the current theme
            if (typedArray.getValue(i2, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                // The referenced attribute id in typedValue.data is looked up in the theme, and
                // that temporary array is recycled at once.
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            } else {
                dimensionPixelSize = typedArray.getDimensionPixelSize(i2, -1);
            }
        }
        return dimensionPixelSize;
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        if (ThemeUtils.getBooleanFromTheme(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, Styleables.TextAppearance);
            // The indexes are tried in the order 1 then 2, so index 2 is used only when index 1
            // yields nothing.
            int resolveDimensionPixelSize = resolveDimensionPixelSize(getContext(), obtainStyledAttributes, 1, 2);
            obtainStyledAttributes.recycle();
            // A result of -1 means neither index gave a size, and the current line height is kept.
            if (resolveDimensionPixelSize >= 0) {
                setLineHeight(resolveDimensionPixelSize);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
