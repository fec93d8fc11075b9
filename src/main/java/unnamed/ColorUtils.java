/*
 * Color math on packed ARGB ints: XYZ to sRGB conversion, alpha compositing of one color over
 * another, and replacement of the alpha byte.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        new ThreadLocal<>();
    }

    /**
     * Expects XYZ on a 0–100 scale and applies the sRGB matrix. Each channel is then divided by
     * 100, gamma-encoded with exponent 1/2.4 above 0.0031308 (scaled by 12.92 below), and clamped
     * to 0–255. For example, (95.047, 100, 108.883) gives about 1.0 per channel, which is white.
     */
    public static int xyzToColor(double d, double d2, double d3) {
        double d4 = (d * 3.2406d) + (d2 * (-1.5372d)) + (d3 * (-0.4986d));
        double d5 = (d * (-0.9689d)) + (d2 * 1.8758d) + (d3 * 0.0415d);
        double d6 = (0.0557d * d) + (d2 * (-0.204d)) + (d3 * 1.057d);
        double d7 = d4 / 100.0d;
        double d8 = d5 / 100.0d;
        double d9 = d6 / 100.0d;
        double pow = d7 > 0.0031308d ? (Math.pow(d7, 0.4166666666666667d) * 1.055d) - 0.055d : d7 * 12.92d;
        double pow2 = d8 > 0.0031308d ? (Math.pow(d8, 0.4166666666666667d) * 1.055d) - 0.055d : d8 * 12.92d;
        double pow3 = d9 > 0.0031308d ? (Math.pow(d9, 0.4166666666666667d) * 1.055d) - 0.055d : d9 * 12.92d;
        return Color.rgb((int) Math.round(pow < 0.0d ? 0.0d : Math.min(pow, 1.0d) * 255.0d), (int) Math.round(pow2 < 0.0d ? 0.0d : Math.min(pow2, 1.0d) * 255.0d), (int) Math.round(pow3 < 0.0d ? 0.0d : Math.min(pow3, 1.0d) * 255.0d));
    }

    public static int compositeColors(int i, int i2) {
        int alpha = Color.alpha(i2);
        int alpha2 = Color.alpha(i);
        // Output alpha is 255 − (255 − fa)(255 − ba)/255, where fa and ba are the alphas of the
        // two colors; a foreground at alpha 128 over an opaque background stays at 255.
        int i3 = 255 - (((255 - alpha2) * (255 - alpha)) / 255);
        return Color.argb(i3, blendChannel(Color.red(i), alpha2, Color.red(i2), alpha, i3), blendChannel(Color.green(i), alpha2, Color.green(i2), alpha, i3), blendChannel(Color.blue(i), alpha2, Color.blue(i2), alpha, i3));
    }

    /**
     * Weights the foreground channel by its alpha and the background by the rest; red 255 at alpha
     * 128 over opaque black gives 128. A zero output alpha returns 0 and avoids division by zero.
     */
    public static int blendChannel(int i, int i2, int i3, int i4, int i5) {
        if (i5 == 0) {
            return 0;
        }
        return (((i * 255) * i2) + ((i3 * i4) * (255 - i2))) / (i5 * 255);
    }

    public static int withAlpha(int i, int i2) {
        if (i2 < 0 || i2 > 255) {
            BundleCreator.throwIllegalArgument("alpha must be between 0 and 255.");
            return 0;
        }
        // Keeps the low 24 RGB bits and puts the alpha in the top byte, so withAlpha(0xFF112233,
        // 0x80) gives 0x80112233.
        return (i & 16777215) | (i2 << 24);
    }
}
