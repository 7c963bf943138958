/*
 * Drives the change-password dialog's two buttons. A listener built with kind 0 hides the keyboard
 * and closes the dialog. Any other kind sends the new password, its retyped copy, the device id
 * and the stored FCM token to the server. The reply and any error go to
 * ChangePasswordResponseConsumer instances, which hide the progress bar and re-enable the submit
 * button when the change fails.
 */
package ai.cuddle.dialog

import ai.cuddle.AskApplication
import ai.cuddle.models.auth.ChangePasswordRequest
import ai.cuddle.service.IAskService
import ai.cuddle.utils.Utility
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

/**
 * Cancel (0) and submit (other) clicks of ChangePasswordDialog.
 */
class ChangePasswordClickListener(
    private val dialog: ChangePasswordDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                Utility.hideKeyboard(dialog.context, dialog.binding.confirmPasswordInput.windowToken)
                Utility.hideKeyboard(dialog.context, dialog.binding.newPasswordInput.windowToken)
                dialog.dismiss()
            }
            else -> {
                // Disabled here to stop repeat submits while the request runs;
                // ChangePasswordResponseConsumer turns it back on only after a failure.
                v.isEnabled = false
                dialog.binding.progressBar.visibility = View.VISIBLE

                // Clears any message left from an earlier attempt.
                dialog.showError(false, "")
                val service = Utility.getRetrofit().create(IAskService::class.java)
                val password =
                    dialog.binding.newPasswordInput.passwordEditTextView.text.toString()
                val reTypedPassword =
                    dialog.binding.confirmPasswordInput.passwordEditTextView.text.toString()
                val deviceId = Utility.getDeviceId(AskApplication.context)
                // Null when no token has been saved under this key, and then it is sent as null.
                val fcmToken = Utility.getString(
                    dialog.context,
                    "FCM_TOKEN_PREFERENCE",
                    null
                )
                // The request runs on the IO scheduler and results come back on the main thread,
                // because both consumers touch views; kind 0 gets each response and kind 1 gets
                // the error.
                service.changePassword(ChangePasswordRequest(password, reTypedPassword, deviceId, fcmToken))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        // response
                        ChangePasswordResponseConsumer(dialog, 0),
                        // error
                        ChangePasswordResponseConsumer(dialog, 1),
                        {
                            // completion
                        },
                        Functions.emptyConsumer())
            }
        }
    }
}
