/*
 * Sorts alerts newest first by comparing createdTime with the second alert ahead of the first.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.models.alert.AlertMinifiedResponse

class NudgesViewModelClosure3 : Comparator<AlertMinifiedResponse> {
    override fun compare(o1: AlertMinifiedResponse, o2: AlertMinifiedResponse): Int {
        return compareValues(o2.createdTime, o1.createdTime)
    }
}
