package unnamed;

import android.graphics.Typeface;

/** Delivers a loaded Typeface to a consumer. */
public final class FontCallbackHolder {
    public final java.util.function.Consumer<Typeface> callback;

    public FontCallbackHolder(java.util.function.Consumer<Typeface> callback) {
        this.callback = callback;
    }

    public void apply(Typeface typeface) {
        callback.accept(typeface);
    }
}
