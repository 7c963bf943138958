/*
 * Handles taps in the login error dialog. Index 0 dismisses, and 1 opens an email chooser
 * addressed to the support address and then dismisses. Index 2 asks the profile listener to log
 * out, and any other index dismisses.
 */
package ai.cuddle.dialog

import ai.cuddle.sift.R
import android.content.Intent
import android.view.View

class LoginErrorClickListener(
    private val dialog: LoginErrorDialog,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            OK -> {
                dialog.dismiss()
            }

            SUPPORT -> {
                val emailId = Intent(Intent.ACTION_SEND)
                // NEW_TASK lets the chooser start from a non-activity context. With no context
                // nothing opens, but the dialog still dismisses.
                emailId.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                emailId.putExtra(Intent.EXTRA_EMAIL, arrayOf(dialog.supportEmail))
                emailId.type = "text/email"
                dialog.context?.startActivity(Intent.createChooser(emailId, dialog.getString(R.string.SUPPORT_ALERT_SUPPORT_CTA)))
                dialog.dismiss()
            }

            EXIT -> {
                dialog.profileListener?.onLogout(false)
            }

            else -> {
                dialog.dismiss()
            }
        }
    }

    companion object {
        private const val SUPPORT = 1
        private const val OK = 0
        private const val EXIT = 2
    }
}
