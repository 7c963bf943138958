/*
 * Animation listener that hides the message view once its animation ends.
 */
package ai.cuddle

import android.view.View
import android.view.animation.Animation

class AbstractMainActivityOnShowMessageMessageCountDownTimerOnFinishClosure1x1(private val activity: AbstractMainActivity) :
    ICustomAnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        // Runs only at animation end; start and repeat do nothing.
        activity.mainBinding.messageView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}
}
