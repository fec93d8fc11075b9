/*
 * Asks a Paint whether its typeface has a glyph for the given string.
 */
package unnamed;

import android.graphics.Paint;

public abstract class GlyphSupport
{
    public static boolean hasGlyph(Paint paint, String ch)
    {
        return paint.hasGlyph(ch);
    }
}
