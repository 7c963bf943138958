/*
 * Animation listener whose only effect is hiding the fragment's bottom layout once the animation
 * ends.
 */
package ai.cuddle.fragments

import android.view.animation.Animation

// Hides the bottom layout when the animation ends.
class ShowMoreDiagnosticFragmentSetupTopTitleAnimationClosure2(
    val fragment: ShowMoreDiagnosticFragment,
) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        // 8 is View.GONE, so the layout also stops taking up space.
        fragment.binding!!.bottomLayout.visibility =
            8
    }

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationStart(animation: Animation) {}
}
