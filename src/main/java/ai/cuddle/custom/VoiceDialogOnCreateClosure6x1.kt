/*
 * When its 400 ms run finishes, resets the dialog layout and then makes the mic image visible;
 * ticks do nothing.
 */
package ai.cuddle.custom

import android.os.CountDownTimer
import android.view.View

class VoiceDialogOnCreateClosure6x1(private val dialog: VoiceDialog) : CountDownTimer(400L, 100L) {
    override fun onTick(millisUntilFinished: Long) {
        // Not required
    }

    override fun onFinish() {
        dialog.resetLayout()
        dialog.binding.micImage.visibility = View.VISIBLE
    }
}
