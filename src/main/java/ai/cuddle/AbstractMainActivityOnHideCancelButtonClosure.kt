/*
 * Transition listener that calls updateVisibility with 16 once a transition ends.
 */
package ai.cuddle

import com.transitionseverywhere.Transition

class AbstractMainActivityOnHideCancelButtonClosure(private val activity: AbstractMainActivity) :
    Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {
        // Runs only on end; start, cancel, pause and resume do nothing.
        activity.updateVisibility(16)
    }

    override fun onTransitionStart(transition: Transition) {}

    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
