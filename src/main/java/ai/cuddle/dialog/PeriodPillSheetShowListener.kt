/*
 * A shared singleton show listener that sets a bottom sheet dialog to fully expanded when it
 * appears.
 */
package ai.cuddle.dialog

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object PeriodPillSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Only BottomSheetDialog works here; any other dialog type makes this cast throw
        // ClassCastException.
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheetBehavior = bottomSheetDialog.behavior
        // Open the sheet fully expanded
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
