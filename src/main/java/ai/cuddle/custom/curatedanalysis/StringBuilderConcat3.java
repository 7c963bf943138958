/*
 * Builds a new StringBuilder holding s1, num in decimal, then s2, and leaves it open for more
 * appends; ("a", 3, "b") holds "a3b".
 */
package ai.cuddle.custom.curatedanalysis;

public final class StringBuilderConcat3 {
    public static StringBuilder concatBuilder3(String s1, int num, String s2) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        sb.append(num);
        sb.append(s2);
        return sb;
    }
}
