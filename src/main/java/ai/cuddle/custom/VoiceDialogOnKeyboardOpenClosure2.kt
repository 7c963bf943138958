package ai.cuddle.custom

import android.animation.Animator
import android.view.View
import com.transitionseverywhere.TransitionManager

class VoiceDialogOnKeyboardOpenClosure2(private val dialog: VoiceDialog) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        // Not required
    }

    override fun onAnimationEnd(animation: Animator) {
        TransitionManager.b(dialog.binding.contentLayout, null)
        dialog.binding.statusText?.visibility = View.INVISIBLE
        dialog.binding.inputText?.isCursorVisible = true
    }

    override fun onAnimationCancel(animation: Animator) {
        // Not required
    }

    override fun onAnimationStart(animation: Animator) {
        // Not required
    }
}
