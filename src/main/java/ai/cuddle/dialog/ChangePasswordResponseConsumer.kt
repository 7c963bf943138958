/*
 * Reacts to the result of a change-password request for a ChangePasswordDialog, picking its branch
 * by the kind value given at construction. A successful response stores the new password and the
 * returned tokens, notifies the dialog's callback, hides the keyboard and closes the dialog. A
 * failed response or a thrown error shows an error message in the dialog and re-enables
 * submission.
 */
package ai.cuddle.dialog

import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.auth.ChangePasswordResponse
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import android.view.View
import io.reactivex.functions.Consumer
import retrofit2.Response

/**
 * Handles the change password response (0) and request errors (other).
 */
class ChangePasswordResponseConsumer(
    private val dialog: ChangePasswordDialog,
    private val kind: Int
) : Consumer<Any> {
    /**
     * With kind 0 the argument must be a Retrofit Response, otherwise a Throwable; any other type
     * throws a ClassCastException at the cast.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                val response = t as Response<*>
                if (response.isSuccessful) {
                    AnalyticsHelper.trackMixpanelEvent("Change Password Success", null)
                    dialog.binding.progressBar?.visibility = View.GONE
                    Utility.saveString(
                        dialog.context,
                        "SAVED_PASSWORD_FOR_BIOMETRIC",
                        Utility.encryptPendingPassword(dialog.binding.newPasswordInput.passwordEditTextView.text.toString())
                    )
                    Utility.saveBoolean(
                        dialog.context,
                        "IS_PASSWORD_ENCRYPTED",
                        false
                    )
                    dialog.callback?.onPasswordChanged()
                    // The body is cast to ChangePasswordResponse so its access token, refresh
                    // token and expiry can be handed to saveTokens.
                    val responseBody = response.body() as ChangePasswordResponse
                    Utility.saveTokens(
                        responseBody.accesstoken,
                        responseBody.refreshtoken,
                        responseBody.expiresin
                    )
                    Utility.hideKeyboard(
                        dialog.context,
                        dialog.binding.confirmPasswordInput.windowToken
                    )
                    Utility.hideKeyboard(
                        dialog.context,
                        dialog.binding.newPasswordInput.windowToken
                    )
                    dialog.dismiss()
                } else {
                    // OkHttp's ResponseBody.string() consumes the error body, so it is read once
                    // here. For example, a body containing "SAME_PASSWORD" selects the
                    // same-password message, while any other failure, such as a different error
                    // code, falls through to the incorrect-password message.
                    if (response.errorBody()?.string()
                            ?.contains("SAME_PASSWORD") == true
                    ) {
                        dialog.showError(
                            true,
                            dialog.getString(R.string.CHANGE_PASSWORD_SCREEN_ERROR_MESSAGE_SAME_CURRENT_AND_NEW_PASSWORD)
                        )
                    } else {
                        dialog.showError(
                            true,
                            dialog.getString(R.string.CHANGE_PASSWORD_SCREEN_ERROR_MESSAGE_INCORRECT_PASSWORD)
                        )
                    }
                    // Hiding the spinner and re-enabling submit lets the user correct the input
                    // and retry.
                    dialog.binding.progressBar.visibility = View.GONE
                    dialog.binding.submitButton.isEnabled = true
                }
            }
            else -> {
                // This branch handles request failures such as network errors, with the
                // Throwable's localized message appended.
                LoggerUtility.logInfo(
                    "",
                    "Change Password request error " + (t as Throwable).localizedMessage
                )
                // An empty message is shown if the dialog has no context.
                dialog.showError(
                    true,
                    dialog.context?.getString(R.string.CHANGE_PASSWORD_SCREEN_ERROR_MESSAGE_INCORRECT_PASSWORD)
                        ?: ""
                )
                dialog.binding.progressBar.visibility = View.GONE
                dialog.binding.submitButton.isEnabled = true
            }
        }
    }
}
