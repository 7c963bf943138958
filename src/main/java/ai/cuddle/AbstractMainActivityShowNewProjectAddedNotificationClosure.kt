/*
 * When a countdown built with 3000 and 1000 finishes, slides the new-project notification out
 * toward the bottom and then sets it to GONE, but only if it is still showing.
 */
package ai.cuddle

import ai.cuddle.sift.R
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

class AbstractMainActivityShowNewProjectAddedNotificationClosure(private val activity: AbstractMainActivity) :
    ICustomCountDownTimer(3000L, 1000L) {
    override fun onFinish() {
        // A notification already hidden or GONE is left alone, so the slide never plays on an
        // invisible view.
        if (activity.mainBinding.newProjectNotification.visibility == View.VISIBLE) {
            val hideAnimation = AnimationUtils.loadAnimation(
                AskApplication.context,
                R.anim.slide_bottom_out
            )
            activity.mainBinding.newProjectNotification.startAnimation(
                hideAnimation
            )
            // The listener is set after startAnimation, while the slide is still pending on the
            // next frames.
            hideAnimation.setAnimationListener(object : ICustomAnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    // Hiding waits for the slide to finish.
                    activity.mainBinding.newProjectNotification.visibility =
                        View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationStart(animation: Animation?) {}
            })
        }
    }
}
