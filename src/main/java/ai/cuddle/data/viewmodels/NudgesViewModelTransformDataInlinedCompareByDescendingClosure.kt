package ai.cuddle.data.viewmodels

import java.util.Date

class NudgesViewModelTransformDataInlinedCompareByDescendingClosure : Comparator<Date?> {
    /**
     * Null dates sort after every non-null date.
     */
    override fun compare(o1: Date?, o2: Date?): Int {
        // Compare o2 -> o1 to sort descending (latest date first)
        return compareValues(o2?.time, o1?.time)
    }
}
