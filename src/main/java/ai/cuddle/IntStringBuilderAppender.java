/*
 * Appends an int and a separator to the caller's builder and returns its full content. For
 * example, "a" with 5 and ',' gives "a5,".
 */
package ai.cuddle;

public final class IntStringBuilderAppender {
    public static String appendIntAndGet(StringBuilder builder, int value, char separator) {
        builder.append(value);
        builder.append(separator);
        return builder.toString();
    }
}
