/*
 * Animation listener that sets the activity's notificationView to GONE once an animation ends, so
 * it stops taking layout space; start and repeat do nothing.
 */
package ai.cuddle

import android.view.View
import android.view.animation.Animation

class AbstractMainActivityShowNotificationNotificationCounterOnFinishClosure1x1(private val activity: AbstractMainActivity) : ICustomAnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        activity.mainBinding.notificationView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
  }
