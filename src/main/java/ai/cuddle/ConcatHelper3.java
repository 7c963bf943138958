/*
 * Joins three strings in order. For example, "a", "-", "b" gives "a-b".
 */
package ai.cuddle;

public final class ConcatHelper3 {
    public static String concat(String prefix, String separator, String suffix) {
        return prefix + separator + suffix;
    }
}
