package ai.cuddle

import android.app.Activity
import android.content.DialogInterface

/** The exit button of the rooted-device alert on the splash screen: closes the app. */
class ExitAppClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        activity.finishAffinity()
    }
}
