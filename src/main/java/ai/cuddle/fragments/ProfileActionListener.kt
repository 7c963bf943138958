/*
 * Handles clicks on the profile screen, and the action number given at construction picks one
 * branch: 0 and 1 open web pages, 2 reports a profile option of null, 3 shows a project change
 * dialog, 4 to 6 open the logout, change password and time zone dialogs, and any other value opens
 * the language change dialog after the when. Each numbered branch returns early, so the language
 * code below runs only for unmatched actions. The dialog branches build a fragment transaction,
 * remove any dialog already under the same tag and show the new one through that transaction.
 */
package ai.cuddle.fragments

import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.dialog.ChangePasswordDialog
import ai.cuddle.dialog.LogoutConfirmationDialog
import ai.cuddle.dialog.TimezoneSettingDialog
import ai.cuddle.sift.R
import ai.cuddle.utils.showDialogSafely

import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction

class ProfileActionListener(private val fragment: ProfileFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.openWebPage(fragment.getString(R.string.terms_url), fragment.getString(R.string.ACCOUNT_SCREEN_CTA_TERM_OF_USE))
                return
            }
            1 -> {
                fragment.openWebPage(fragment.getString(R.string.privacy_url), fragment.getString(R.string.ACCOUNT_SCREEN_CTA_PRIVACY_POLICY))
                return
            }
            2 -> {
                // Passes null as the selected option to the interaction listener; nothing happens
                // when the listener is null.
                fragment.interactionListener?.onProfileOptionSelected(null)
                return
            }
            3 -> {
                // The dialog is stored on the fragment and gets it as target with request code
                // 900; it is shown only when the activity and its fragment manager exist.
                fragment.projectChangeDialog = ProjectChangeDialog().apply { setTargetFragment(fragment, 900) }
                if (fragment.activity?.supportFragmentManager != null) {
                    fragment.activity?.supportFragmentManager?.let {
                        fragment.projectChangeDialog?.let { it1 ->
                            it1.showDialogSafely(
                                it, "Project Change Dialog - Profile"
                            )
                        }
                    }
                }
                return
            }

            4 -> {
                // Both analytics events are sent when the confirmation dialog opens, before the
                // user confirms anything.
                AnalyticsHelper.logEventWithDefaults(
                    "Logout_Click",
                )
                AnalyticsHelper.trackMixpanelEvent("Logged Out", AnalyticsHelper.pairsToJson(
                    Pair("From", "User Initiated")
                ))
                val dialogFragment = LogoutConfirmationDialog()
                val ft: FragmentTransaction? = fragment.activity?.supportFragmentManager?.beginTransaction()
                // The logout dialog uses the tag DELETE_TRACK_DIALOG, so an existing dialog under
                // that tag is removed in the same transaction before this one is shown.
                val prevFragment = fragment.activity?.supportFragmentManager?.findFragmentByTag(
                    "DELETE_TRACK_DIALOG")
                if (prevFragment != null) {
                    ft?.remove(prevFragment)
                }
                dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyAppDialog)
                if (ft != null){
                    dialogFragment.show(ft, "DELETE_TRACK_DIALOG")
                }
                return
            }
            5 ->{
                AnalyticsHelper.trackMixpanelEvent("Change Password Clicked", null)
                val ft: FragmentTransaction? = fragment.activity?.supportFragmentManager?.beginTransaction()
                val prevFragment = fragment.activity?.supportFragmentManager?.findFragmentByTag(
                    "CHANGE_PASSWORD_DIALOG")
                if (prevFragment != null) {
                    ft?.remove(prevFragment)
                }
                val changePasswordDialog = ChangePasswordDialog()
                // The profile fragment receives the dialog's callback.
                changePasswordDialog.callback = fragment
                changePasswordDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyAppDialog)
                if (ft != null){
                    changePasswordDialog.show(ft, "CHANGE_PASSWORD_DIALOG")
                }
                return
            }
            6 -> {
                // A null connection model counts as disconnected, and then the network callback is
                // told instead of the dialog being opened.
                val isConnected = fragment.connectionModel?.isConnected == true
                if (!isConnected && fragment.networkCallback != null) {
                    fragment.networkCallback!!.onNetworkChanged()
                }
                if (isConnected) {
                    val ft: FragmentTransaction? = fragment.activity?.supportFragmentManager?.beginTransaction()
                    val prevFragment = fragment.activity?.supportFragmentManager?.findFragmentByTag(
                        "CHANGE_PASSWORD_DIALOG")
                    if (prevFragment != null) {
                        ft?.remove(prevFragment)
                    }
                    // This dialog is shown under the CHANGE_PASSWORD_DIALOG tag, so it replaces an
                    // open change password dialog, and action 5 likewise replaces it.
                    val timeZone = TimezoneSettingDialog()
                    timeZone.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyAppDialog)
                    if (ft != null){
                        timeZone.show(ft, "CHANGE_PASSWORD_DIALOG")
                    }
                    AnalyticsHelper.logEventWithDefaults(
                        "Timezone_click",
                    )
                } else if (fragment.networkCallback != null) {
                    fragment.networkCallback!!.onNetworkChanged()
                }
                return
            }

        }
        // Reached only for action values outside 0 to 6; the dialog starts from the fragment's
        // oldLanguage and targets the fragment with request code 900.
        AnalyticsHelper.trackMixpanelEvent("Language Selection Tapped", AnalyticsHelper.pairsToJson(
            Pair("From", "Profile Screen")
        ))
        val oldLanguage = fragment.oldLanguage
        fragment.languageChangeDialog = LanguageChangeDialog().apply {
            currentLanguage = oldLanguage
            setTargetFragment(this@ProfileActionListener.fragment, 900)
        }
        if (fragment.activity?.supportFragmentManager != null) {
            fragment.activity?.supportFragmentManager?.let {
                fragment.languageChangeDialog?.let { it1 ->
                    it1.showDialogSafely(
                        it, "Language Change Dialog - Profile"
                    )
                }
            }
        }
    }
}
