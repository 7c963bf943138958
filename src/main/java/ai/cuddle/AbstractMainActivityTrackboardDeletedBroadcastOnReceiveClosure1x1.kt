/*
 * When its timer finishes, starts the slide_left_out animation on trackboardDeletedView and
 * attaches TrackboardDeletedAnimationListener, which sets the view to GONE after the animation
 * ends.
 */
package ai.cuddle

import ai.cuddle.sift.R
import android.view.animation.AnimationUtils

class AbstractMainActivityTrackboardDeletedBroadcastOnReceiveClosure1x1(private val activity: AbstractMainActivity) : ICustomCountDownTimer(5000, 1000) {

  override fun onFinish() {
      val anim = AnimationUtils.loadAnimation(
              AskApplication.context, R.anim.slide_left_out)
      activity.mainBinding.trackboardDeletedView.startAnimation(anim)
      anim.setAnimationListener(TrackboardDeletedAnimationListener(activity))
  }
}
