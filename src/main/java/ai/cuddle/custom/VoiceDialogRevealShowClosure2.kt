/*
 * When the animation ends, dismisses the given dialog if it is not null, then hides the voice
 * dialog's container while keeping its layout space.
 */
package ai.cuddle.custom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.view.View

class VoiceDialogRevealShowClosure2(private val dialog: Dialog?, private val voiceDialog: VoiceDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        dialog?.dismiss()
        voiceDialog.binding.containerLayout.visibility = View.INVISIBLE
    }
}
