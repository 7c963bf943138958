/*
 * Handles taps on a sort option row in AutoAnalysisBottomSheet, selecting the option at the
 * captured position through the adapter.
 */
package ai.cuddle.fragments

import android.view.View

class SortOptionClickListener(private val sheet: AutoAnalysisBottomSheet, private val position: Int, private val adapter: AutoAnalysisBottomSheet.SortOptionAdapter, private val holder: AutoAnalysisBottomSheet.ViewHolder, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            // A tap is ignored when the option's disabled value is true or null, and both modes
            // apply this same check.
            0 -> if (sheet.selectedOption[position].disabled == false) adapter.selectOption(holder, position)
            else -> if (sheet.selectedOption[position].disabled == false) adapter.selectOption(holder, position)
        }
    }
}
