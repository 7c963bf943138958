/*
 * Routes the timezone dialog's search (kind 0), save (kind 1) and cancel (other) clicks.
 */
package ai.cuddle.dialog

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Search (0), save (1) and cancel (other) clicks of TimezoneSettingDialog.
 */
class TimezoneSettingDialogClickListener(
    private val dialog: TimezoneSettingDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                dialog.binding.titleText.visibility = View.GONE
                dialog.binding.searchInput.visibility = View.VISIBLE

                // show keyboard
                val imm =
                    dialog.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Forces the keyboard open, then focuses the search field that has just been
                // shown.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                dialog.binding.searchInput.requestFocus()
            }
            1 -> {
                // Saves are blocked while isConfirming is true; TimezoneSettingConsumer clears it
                // when a save fails.
                if (!dialog.isConfirming)
                    dialog.save()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
