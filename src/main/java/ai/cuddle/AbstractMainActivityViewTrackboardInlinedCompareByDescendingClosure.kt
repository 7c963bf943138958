/*
 * Comparator that puts locked trackboards first: false sorts before true, and swapping the
 * arguments reverses that.
 */
package ai.cuddle

import ai.cuddle.models.user.info.Trackboard

class AbstractMainActivityViewTrackboardInlinedCompareByDescendingClosure: Comparator<Trackboard> {
    override fun compare(a: Trackboard, b: Trackboard): Int = compareValues(b.locked, a.locked)
}
