/*
 * Forwards a pill click to the adapter with the holder and position captured when the listener was
 * built; both kind values reach the same selectPill call.
 */
package ai.cuddle.fragments

import android.view.View

public class PillOptionClickListener(
    private val adapter: DropDownBottomSheetDialogFragment.PillsOptionAdapter,
    private val holder: DropDownBottomSheetDialogFragment.ViewHolder,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {

    public override fun onClick(view: View) {
        when (kind) {
            0 -> adapter.selectPill(holder, position)
            else -> adapter.selectPill(holder, position)
        }
    }
}
