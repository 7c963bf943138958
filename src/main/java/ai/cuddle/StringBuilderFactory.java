package ai.cuddle;

public final class StringBuilderFactory {
    /**
     * A null initial value is appended as "null", not as empty text.
     */
    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }
}
