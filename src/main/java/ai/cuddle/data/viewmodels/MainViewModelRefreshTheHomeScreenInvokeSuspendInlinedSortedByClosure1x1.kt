/*
 * Comparator over trackboards whose type parameter T goes unused.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.models.user.info.Trackboard

// Orders trackboards by their locked flag
class MainViewModelRefreshTheHomeScreenInvokeSuspendInlinedSortedByClosure1x1<T> : Comparator<Trackboard> {
    override fun compare(o1: Trackboard, o2: Trackboard): Int {
        // Nulls sort first; other values compare in natural order via compareValues.
        return compareValues(o1.locked, o2.locked)
    }
}
