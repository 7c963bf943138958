/*
 * Forwards a tap on a sort option to the adapter's onOptionClick, passing the holder and the
 * position captured when the listener was created.
 */
package ai.cuddle.fragments

import android.view.View

class SortOptionClickListener2(
    private val adapter: AutoAnalysisSortOptionBottomSheetDialogFragment.SortOptionAdapter,
    private val holder: AutoAnalysisSortOptionBottomSheetDialogFragment.ViewHolder,
    private val position: Int,
    variant: Int
) : View.OnClickListener {

    // Both variants perform the same action.
    override fun onClick(view: View?) {
        adapter.onOptionClick(holder, position)
    }

}
