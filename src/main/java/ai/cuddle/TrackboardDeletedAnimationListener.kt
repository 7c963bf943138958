/*
 * Animation listener that sets the activity's trackboardDeletedView to GONE when the animation
 * ends, removing it from layout; start and repeat do nothing.
 */
package ai.cuddle

import android.view.View
import android.view.animation.Animation

class TrackboardDeletedAnimationListener(private val activity: AbstractMainActivity) : ICustomAnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        activity.mainBinding.trackboardDeletedView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
  }
