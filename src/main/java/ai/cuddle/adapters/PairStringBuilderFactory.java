/*
 * Creates a StringBuilder holding prefix followed by suffix. For example, "x" and "y" give "xy".
 */
package ai.cuddle.adapters;

public final class PairStringBuilderFactory {
    public static StringBuilder newBuilder(String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(suffix);
    }
}
