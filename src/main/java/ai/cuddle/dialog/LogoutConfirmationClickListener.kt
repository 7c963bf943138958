/*
 * Handles taps in the logout confirmation dialog: index 0 asks the profile listener to log out,
 * passing false, then dismisses; any other index only dismisses.
 */
package ai.cuddle.dialog

import android.view.View

class LogoutConfirmationClickListener(
    private val dialog: LogoutConfirmationDialog,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            YES -> {
                dialog.profileListener?.let { it.onLogout(false) }
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }

    companion object {
        private const val YES = 0
    }
}
