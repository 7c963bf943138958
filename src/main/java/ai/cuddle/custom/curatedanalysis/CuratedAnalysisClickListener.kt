/*
 * Turns a click into a selection toggle on the owning CuratedAnalysisCardView. Action codes 0 and
 * 1 toggle only while owner.isSelectionEnabled is true. Any other code toggles regardless of that
 * flag.
 */
package ai.cuddle.custom.curatedanalysis

import android.view.View

class CuratedAnalysisClickListener(
    val owner: CuratedAnalysisCardView,
    val actionCode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(actionCode) {
            0 -> {
                if(owner.isSelectionEnabled) {
                    owner.toggleSelected()
                }
            }

            1 -> {
                if(owner.isSelectionEnabled) {
                    owner.toggleSelected()
                }
            }
            else -> {
                owner.toggleSelected()
            }
        }
    }
}
