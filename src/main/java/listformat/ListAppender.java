/*
 * Appends a list's string form and a suffix character, then returns the builder's whole text.
 */
package listformat;

import java.util.List;

public final class ListAppender {
    public static String appendList(StringBuilder builder, List<?> list, char suffix) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }
}
