/*
 * Handles taps in the enable-fingerprint dialog. Index 0 branches on two preferences. With
 * biometrics enabled it only dismisses. With no saved biometric environment it logs the user out.
 * Otherwise it dismisses and notifies the listener. Any other index tells the listener not to ask
 * again and then dismisses.
 */
package ai.cuddle.dialog

import ai.cuddle.ActionDispatcher
import ai.cuddle.AskApplication
import ai.cuddle.MultiCallbackHandler
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.models.device.DeviceDetails
import ai.cuddle.service.ITokenServices
import ai.cuddle.utils.Utility
import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class EnableFingerPrintClickListener(
    private val dialog: EnableFingerPrintDialog,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            DISMISS -> {
                if (Utility.getBooleanPreference(dialog.context, "IS_BIOMETRIC_ENABLED", false)) {
                    dialog.dismiss()
                } else {
                    if (Utility.getStringPreference(dialog.context, "SAVED_ENVIRONMENT_FOR_BIOMETRIC", null) == null) {
                        // No saved biometric environment: unregister the push token and log out
                        if (dialog.fromProfile)
                            AnalyticsHelper.trackMixpanelEvent("Logged Out", AnalyticsHelper.pairsToJson(Pair("From", "Biometric Profile Toggle")))
                        else AnalyticsHelper.trackMixpanelEvent("Logged Out", AnalyticsHelper.pairsToJson(Pair("From", "Biometric Onboarding")))
                        // Both tokens are read before clearSession below runs, so the delete
                        // request is built with them.
                        val fcmToken: String? = Utility.getStringPreference(dialog.context, "FCM_TOKEN_PREFERENCE", null)
                        val accessToken: String? = Utility.getAccessToken(dialog.context)
                        // The token delete subscribes on the io scheduler and delivers results on
                        // the main thread. The four arguments are the next, error, complete and
                        // subscribe handlers. The logout below does not wait for the response.
                        Utility.getApiClient().create(ITokenServices::class.java).deleteToken(DeviceDetails("Android", fcmToken, accessToken)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(MultiCallbackHandler.FINGERPRINT_RESPONSE, MultiCallbackHandler.FINGERPRINT_ERROR, ActionDispatcher.ACTION_12, Functions.emptyConsumer())
                        // This branch does not dismiss the dialog itself.
                        val intent = Intent("LOGOUT_BROADCAST")
                        LocalBroadcastManager.getInstance(AskApplication.context).sendBroadcast(intent)
                        Utility.clearSession(AskApplication.context)
                    } else {
                        dialog.dismiss()
                        // Reached only when biometrics are off but a saved biometric environment
                        // exists.
                        dialog.listener?.onBiometricDismissed(false, false)
                    }
                }
            }

            else -> {
                dialog.listener?.onDoNotAsk()
                dialog.dismiss()
            }
        }
    }

    companion object {
        private const val DISMISS = 0
    }
}
