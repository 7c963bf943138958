/*
 * Acts only when the animation starts, making the fragment's bottom layout visible; end and repeat
 * do nothing.
 */
package ai.cuddle.fragments

import android.view.View
import android.view.animation.Animation

// Shows the bottom layout when the animation starts.
class ShowMoreDiagnosticFragmentSetupTopTitleAnimationClosure(
    val fragment: ShowMoreDiagnosticFragment,
) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
        // The !! throws if the binding is null at animation start.
        fragment.binding!!.bottomLayout.visibility =
            View.VISIBLE
    }
}
