package ai.cuddle

import ai.cuddle.sift.R
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

/**
 * When a countdown built with 5000 and 1000 finishes, slides the bulk add-to-track view out toward
 * the bottom and hides it afterwards.
 */
class AbstractMainActivityShowBulkAddToTrackMessageClosure2(private val activity: AbstractMainActivity) :
    ICustomCountDownTimer(5000L, 1000L) {
    override fun onFinish() {
        val hideAnimation = AnimationUtils.loadAnimation(
            AskApplication.context,
            R.anim.slide_bottom_out
        )
        activity.mainBinding.bulkAddToTrackView.startAnimation(hideAnimation)
        // The listener is attached right after startAnimation, before the slide runs on the next
        // frames.
        hideAnimation.setAnimationListener(object : ICustomAnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // Hiding waits for the slide to end, so the animation is seen.
                activity.mainBinding.bulkAddToTrackView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {}
        })
    }
}
