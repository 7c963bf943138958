/*
 * Handles taps in the biometric introduction dialog. Each branch logs a "Biometric Prompt Action"
 * event, calls the listener, then dismisses.
 */
package ai.cuddle.dialog

import ai.cuddle.analytics.AnalyticsHelper
import android.view.View

class IntroducingBiometricClickListener(
    private val dialog: IntroducingBiometricDialogFragment,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            ENABLE -> {
                AnalyticsHelper.trackMixpanelEvent("Biometric Prompt Action", AnalyticsHelper.pairsToJson(Pair("Action", "Enable")))
                // The listener is called with false. It runs before dismiss, so the dialog is
                // still showing at that moment.
                dialog.listener?.onEnableBiometric(false)
                dialog.dismiss()
            }

            DO_NOT_ENBALE -> {
                AnalyticsHelper.trackMixpanelEvent("Biometric Prompt Action", AnalyticsHelper.pairsToJson(Pair("Action", "Don't Ask")))
                dialog.listener?.onDoNotAsk()
                dialog.dismiss()
            }

            else -> {
                AnalyticsHelper.trackMixpanelEvent("Biometric Prompt Action", AnalyticsHelper.pairsToJson(Pair("Action", "Don't Ask")))
                dialog.listener?.onDoNotAsk()
                dialog.dismiss()
            }
        }
    }

    companion object {
        private const val ENABLE = 0
        private const val DO_NOT_ENBALE = 1
    }
}
