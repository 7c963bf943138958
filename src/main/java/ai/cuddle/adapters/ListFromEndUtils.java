/*
 * Indexes from the list's end: offset -1 returns the last element, and -2 the one before it.
 */
package ai.cuddle.adapters;

import java.util.List;

public final class ListFromEndUtils {

    public static <T> T getFromEnd(List<T> list, int offset) {
        return list.get(list.size() + offset);
    }
}
