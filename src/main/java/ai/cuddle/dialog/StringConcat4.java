package ai.cuddle.dialog;

// Joins four strings in order.
public final class StringConcat4 {

    /**
     * Java string concatenation turns null into "null", so ("a", null, "b", "c") gives "anullbc".
     */
    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
