/*
 * Wraps primary and breaks ties by displayName using compareValues, which puts a null name before
 * any non-null name and compares Strings case-sensitively.
 */
package ai.cuddle

import ai.cuddle.models.user.info.Trackboard

class AbstractMainActivityViewTrackboardInlinedThenByClosure2(private val primary: Comparator<Trackboard>) : Comparator<Trackboard> {
    override fun compare(a: Trackboard, b: Trackboard): Int {
        val comparison = primary.compare(a, b)
        return if (comparison == 0) {
            compareValues(a.displayName, b.displayName)
        } else {
            comparison
        }
    }
}
