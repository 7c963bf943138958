/*
 * Joins five parts in order; ("a", 1, "b", 2, "c") gives "a1b2c".
 */
package ai.cuddle.custom.curatedanalysis;

public final class StringConcat5 {
    public static String concat5(String s1, int num1, String s2, int num2, String s3) {
        return s1 + num1 + s2 + num2 + s3;
    }
}
