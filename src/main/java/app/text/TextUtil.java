package app.text;

public final class TextUtil {
    /**
     * Appends separator and text to the builder and returns the whole string.
     */
    public static String formatTitle(StringBuilder builder, String separator, String text) {
        return builder.append(separator).append(text).toString();
    }
}
