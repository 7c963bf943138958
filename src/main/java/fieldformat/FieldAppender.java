/*
 * Appends a value, then a quote character, then the following text to a builder.
 */
package fieldformat;

public final class FieldAppender {
    public static void appendField(StringBuilder builder, String value, char quote, String next) {
        builder.append(value);
        builder.append(quote);
        builder.append(next);
    }
}
