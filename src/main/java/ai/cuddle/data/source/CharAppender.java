/*
 * Concatenates a string and one character, returning the new string.
 */
package ai.cuddle.data.source;

public final class CharAppender {
    public static String appendChar(String str, char ch) {
        return str + ch;
    }
}
