/*
 * Timer with a single 100 ms interval that calls startListening on the dialog when it finishes.
 */
package ai.cuddle.custom

import android.os.CountDownTimer

class VoiceDialogOnCreateClosure4x1(private val dialog: VoiceDialog) : CountDownTimer(100L, 100L) {
    override fun onTick(millisUntilFinished: Long) {
        // Not required
    }

    override fun onFinish() {
        dialog.startListening()
    }
}
