/*
 * Closes the warning dialog on either button, then runs the confirm listener for kind 0 or the
 * cancel listener for any other kind.
 */
package ai.cuddle.dialog

import android.view.View

/**
 * Confirm (0) and cancel (other) clicks of WarningDialog.
 */
class WarningDialogClickListener(
    private val dialog: WarningDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                dialog.confirmListener.onAction()
            }
            else -> {
                dialog.dismiss()
                dialog.cancelListener.onAction()
            }
        }
    }
}
