/*
 * Transition listener whose five callbacks are all empty, so attaching it to a transition changes
 * nothing about how the transition runs.
 */
package ai.cuddle.custom

import com.transitionseverywhere.Transition

class VoiceDialogOnSuccessResponseClosure : Transition.TransitionListener {
    override fun onTransitionResume(transition: Transition) {
        // Not required
    }

    override fun onTransitionCancel(transition: Transition) {
        // Not required
    }

    override fun onTransitionStart(transition: Transition) {
        // Not required
    }

    override fun onTransitionEnd(transition: Transition) {
        // Not required
    }

    override fun onTransitionPause(transition: Transition) {
        // Not required
    }
}
