/*
 * Runs one of two actions on the given activity, chosen by index: 0 shows a workspace-change
 * snackbar, and any other index sets isNewApp.
 */
package ai.cuddle

import ai.cuddle.sift.R
import ai.cuddle.utils.Utility

class MainActivityRunnable(val activity: AbstractMainActivity, val index: Int): Runnable {

    override fun run() {
        when(index){
            0 -> {
                // An absent PROJECT_DISPLAY_NAME preference formats the message with an empty
                // string.
                activity.showSnackBar(
                    activity.getString(
                        R.string.ACCOUNT_SCREEN_SNACK_WORKSPACE_CHANGE_MESSAGE,
                        Utility.getPreferenceString(activity, "PROJECT_DISPLAY_NAME", "")
                    )
                )
            }
            else -> {
                activity.isNewApp = true
            }
        }
    }

}
