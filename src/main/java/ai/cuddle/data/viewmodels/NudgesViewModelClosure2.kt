/*
 * Sorts alerts newest first: createdTime is compared with the arguments swapped, so later times
 * come earlier.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.models.alert.AlertMinifiedResponse

class NudgesViewModelClosure2 : Comparator<AlertMinifiedResponse> {
    override fun compare(first: AlertMinifiedResponse, second: AlertMinifiedResponse): Int {
        return compareValues(second.createdTime, first.createdTime)
    }
}
