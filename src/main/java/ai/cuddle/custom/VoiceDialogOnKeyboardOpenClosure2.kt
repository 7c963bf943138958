/*
 * Animator listener that acts only when the animation ends. beginDelayedTransition is called first
 * so the container animates the changes that follow. The listening view becomes invisible but
 * keeps its space, and the text field shows its cursor.
 */
package ai.cuddle.custom

import android.animation.Animator
import android.view.View
import com.transitionseverywhere.TransitionManager

class VoiceDialogOnKeyboardOpenClosure2(private val dialog: VoiceDialog) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        // Not required
    }

    override fun onAnimationEnd(animation: Animator) {
        TransitionManager.beginDelayedTransition(dialog.binding.containerLayout, null)
        dialog.binding.listening.visibility = View.INVISIBLE
        dialog.binding.textView27.isCursorVisible = true
    }

    override fun onAnimationCancel(animation: Animator) {
        // Not required
    }

    override fun onAnimationStart(animation: Animator) {
        // Not required
    }
}
