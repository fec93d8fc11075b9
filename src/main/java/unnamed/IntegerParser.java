package unnamed;

public final class IntegerParser {
    private IntegerParser() {
    }

    /** The decimal integer in text, or null when text is null or not an integer. */
    public static Integer parseInteger(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
