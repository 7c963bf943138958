/*
 * Reacts to touches on two screens, chosen by constructor: on the main activity it re-shows the
 * question cursor and refreshes suggestion state, and on the profile screen it counts taps in
 * timed series.
 */
package ai.cuddle

import ai.cuddle.fragments.ProfileFragment
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View

class ScreenTouchListener : View.OnTouchListener {
    val caseId: Int
    val owner: Any

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (caseId) {
            // Runs on every touch action, not only on release. It clears the suggestion query and
            // returns false, so the input still handles the touch itself.
            0 -> {
                val activity = owner as AbstractMainActivity
                activity.mainBinding.questionInput.setCursorVisible(true)
                activity.mainBinding.questionInput.requestLayout()
                activity.mainViewModel.suggestionQuery.update("")
                if (activity.askPresenter != null) {
                    activity.askPresenter!!.view.onInputEmptyStateChanged(TextUtils.isEmpty(activity.mainBinding.questionInput?.text))
                }
                return false
            }
            1 -> {
                val fragment = owner as ProfileFragment
                if (event.action == MotionEvent.ACTION_UP) {
                    val time = System.currentTimeMillis()
                    // Counts taps made within three seconds of the first tap of the series
                    if (fragment.lastTouchTime != 0L && time - fragment.lastTouchTime <= 3000) {
                        fragment.touchCount++
                    } else {
                        fragment.lastTouchTime = time
                        fragment.touchCount = 1
                    }
                    Log.d("ProfileFragment", "Touch count is " + fragment.touchCount)
                }
                // Consumes every touch, including down and move events.
                return true
            }
        }
        return true
    }

    constructor(activity: AbstractMainActivity) {
        caseId = 0
        owner = activity
    }

    constructor(fragment: ProfileFragment) {
        caseId = 1
        owner = fragment
    }
}
