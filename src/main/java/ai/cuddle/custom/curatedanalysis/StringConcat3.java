/*
 * Joins s1, num in decimal and s2; ("x", 5, "y") gives "x5y".
 */
package ai.cuddle.custom.curatedanalysis;

public final class StringConcat3 {
    public static String concat3(String s1, int num, String s2) {
        return s1 + num + s2;
    }
}
