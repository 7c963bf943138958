package ai.cuddle.custom

import com.transitionseverywhere.Transition

class VoiceDialogOnSuccessResponseClosure : Transition.TransitionListener {
    override fun e(transition: Transition) {
        // Not required
    }

    override fun c(transition: Transition) {
        // Not required
    }

    override fun a(transition: Transition) {
        // Not required
    }

    override fun b(transition: Transition) {
        // Not required
    }

    override fun d(transition: Transition) {
        // Not required
    }
}
