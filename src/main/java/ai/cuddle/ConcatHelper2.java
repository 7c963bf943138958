/*
 * Joins two strings with the + operator. For example, "ab" and "cd" give "abcd".
 */
package ai.cuddle;

public final class ConcatHelper2 {
    public static String concat(String prefix, String suffix) {
        return prefix + suffix;
    }
}
