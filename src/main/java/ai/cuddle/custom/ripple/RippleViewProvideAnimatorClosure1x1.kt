/*
 * Its start, cancel and repeat callbacks return without doing anything.
 */
package ai.cuddle.custom.ripple

import android.animation.Animator

// Listener for the ripple animation

class RippleViewProvideAnimatorClosure1x1 : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        throw NullPointerException()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
