package unnamed;

public final class FloatParser {
    private FloatParser() {
    }

    /** The number in text, or null when text is null or not a number. */
    public static Float parseFloat(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Float.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
