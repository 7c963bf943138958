/*
 * Handles clicks in a pivot-to-compare bottom sheet, with the tag selecting the action. Tag 0
 * dismisses the sheet and opens a compare dialog for its pivot. Tag 1 dismisses it and posts the
 * pivot on the default event bus. Any other tag refreshes the pivots.
 */
package ai.cuddle.fragments

import ai.cuddle.dialog.PivottoCompareDialog
import ai.cuddle.sift.R

import android.view.View

import androidx.fragment.app.DialogFragment

import org.greenrobot.eventbus.EventBus

class PivotCompareSheetClickHandler(private val fragment: PivotToCompareBottomSheet, private val tag:Int):View.OnClickListener{
    override fun onClick(v: View?) {
        when(tag){
            0->{
                fragment.dismiss()
                val pivotDialog = PivottoCompareDialog()
                // With no activity the transaction is null and no dialog is shown. Otherwise any
                // fragment under the same tag is removed in the same transaction first.
                val fragTransaction = fragment.activity?.supportFragmentManager?.beginTransaction()
                var frag = fragment.activity?.supportFragmentManager?.findFragmentByTag("DELETE_TRACK_DIALOG")
                if (frag != null && fragTransaction != null)
                    fragTransaction.remove(frag)
                pivotDialog.pivot = fragment.tablePivot
                pivotDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyAppDialog)
                if (fragTransaction != null) {
                    pivotDialog.show(fragTransaction, "DELETE_TRACK_DIALOG")
                }
            }
            1->{
                fragment.dismiss()
                EventBus.getDefault().post(fragment.tablePivot)
            }
            else->{
                fragment.refreshPivots()
            }
        }
    }
}
