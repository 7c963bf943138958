/*
 * Forwards a click on any view to the adapter's selectPosition, passing the position fixed at
 * construction; the clicked view is ignored.
 */
package ai.cuddle.dialog

import android.view.View

class PeriodPillClickListener(
    private val adapter: PeriodPillSelectorDialog.PeriodPillGranularityAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.selectPosition(position)
    }
}
