/*
 * Joins its arguments in order, e.g. ("a", 1, "-", 2, ')') gives "a1-2)".
 */
package ai.cuddle.utils;

public final class TextConcatenator {
    public static String concat(String prefix, int first, String middle, int second, char suffix) {
        return prefix + first + middle + second + suffix;
    }
}
