/*
 * Creates a new StringBuilder that starts with the given character.
 */
package ai.cuddle.adapters;

public final class CharStringBuilderFactory {
    public static StringBuilder newBuilderWithChar(char initial) {
        return new StringBuilder().append(initial);
    }
}
