package ai.cuddle.fragments;

// Starts a builder holding the three strings in order.
public final class StringConcat3 {

    /**
     * Returns the builder, not a String, so callers can keep appending.
     */
    public static StringBuilder concatThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
