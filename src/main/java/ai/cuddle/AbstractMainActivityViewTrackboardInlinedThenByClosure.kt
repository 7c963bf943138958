/*
 * Wraps primary, and on a tie compares a flag that is true only for locked boards with displayType
 * "list", so those sort after the others.
 */
package ai.cuddle

import ai.cuddle.models.user.info.Trackboard

class AbstractMainActivityViewTrackboardInlinedThenByClosure(private val primary: Comparator<Trackboard>) :
    Comparator<Trackboard> {
    override fun compare(a: Trackboard, b: Trackboard): Int {
        val comparison = primary.compare(a, b)
        return if (comparison == 0) compareValues(
            if (a.locked) a.displayType == "list" else false,
            if (b.locked) b.displayType == "list" else false
        )
        else comparison
    }
}
