package unnamed;

import com.madaa.secureplayer.madaalms.R;

public final class Styleables {
    // Text appearance attributes: letterSpacing, android:lineHeight, app lineHeight.
    public static final int[] TextAppearance = {android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};
}
