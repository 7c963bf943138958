package ai.cuddle;

public final class StringBuilderAppender {
    /**
     * Returns the whole builder, e.g. "x" plus "y" and ';' gives "xy;".
     */
    public static String appendAndGet(StringBuilder builder, String value, char separator) {
        builder.append(value);
        builder.append(separator);
        return builder.toString();
    }
}
