/*
 * Toggles one row of the business object list between expanded and collapsed by adding its
 * position to, or removing it from, the fragment's expandedPositions.
 */
package ai.cuddle.fragments

import android.view.View

class BusinessObjectClickListener(
    private val fragment: BusinessObjectInterpretationListDialogFragment,
    private val position: Int,
    private val adapter: BusinessObjectInterpretationListDialogFragment.BusinessObjectParentAdapter,
    variant: Int
) : View.OnClickListener {

    // Both variants perform the same action.
    override fun onClick(view: View) {
        if (fragment.expandedPositions.contains(position)) {
            fragment.expandedPositions.remove(position)
            // The CLOSE or OPEN payload lets the adapter rebind only the changed part of the row
            // instead of the whole item.
            adapter.notifyItemChanged(position, "CLOSE")
        } else {
            fragment.expandedPositions.add(position)
            adapter.notifyItemChanged(position, "OPEN")
        }
    }

}
