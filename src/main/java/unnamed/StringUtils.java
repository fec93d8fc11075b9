package unnamed;

public final class StringUtils {

    /** Joins the parts in order; null parts read "null". */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** The value between prefix and suffix: (5, "max ", ".") gives "max 5.". */
    public static String formatMessage(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Replaces every occurrence of target in text with replacement. */
    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }

    public static boolean endsWith(String text, String suffix) {
        return text.endsWith(suffix);
    }

    /** Whether text starts with prefix, optionally ignoring case. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trimmed(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    public static boolean containsText(CharSequence text, CharSequence part) {
        return text.toString().contains(part);
    }
}
