/*
 * Hides the fragment's group view once a transition finishes; the other transition callbacks do
 * nothing.
 */
package ai.cuddle.fragments

import android.view.View
import com.transitionseverywhere.Transition

class ShowMoreFragmentUpdateRefreshStatusClosure1x1(private val fragment: ShowMoreFragment) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {

    }

    override fun onTransitionEnd(transition: Transition) {
        // Runs only on end, so a cancelled transition leaves the group visible.
        fragment.binding.group?.visibility = View.GONE
    }

    override fun onTransitionCancel(transition: Transition) {

    }

    override fun onTransitionPause(transition: Transition) {

    }

    override fun onTransitionResume(transition: Transition) {

    }
}
