/*
 * Closes the given dialog on any click; every kind value leads to the same dismiss call.
 */
package app.dialog

import android.app.Dialog
import android.view.View

class DismissDialogClickListener(val dialog: Dialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
