/*
 * When the transaction detail dialog appears, its bottom sheet is made as tall as its parent and
 * fully expanded. The dialog is read from the fragment rather than from the callback argument and
 * is cast to BottomSheetDialog.
 */
package ai.cuddle.fragments

import ai.cuddle.sift.R

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class TransactionDetailShowListener(val fragment: TransactionDetailFragment):DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val bottomSheetDialog = fragment.dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
        bottomSheet?.let {
            BottomSheetBehavior.from(it).apply {
                // The height is replaced and the params are assigned back so the view lays out
                // again at full height.
                val layoutParams = it.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = layoutParams
                // Expanding is needed as well, since otherwise the sheet would stay at its
                // collapsed peek height.
                setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }
}
