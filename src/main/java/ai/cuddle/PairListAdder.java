/*
 * Wraps the two strings in a Kotlin Pair and appends it to the end of the given raw list.
 */
package ai.cuddle;

import java.util.ArrayList;

import kotlin.Pair;

public final class PairListAdder {
    public static void addPair(String first, String second, ArrayList list) {
        list.add(new Pair(first, second));
    }
}
