/*
 * Handles a long press on an explore view: when feedback is enabled it logs the view's screen
 * position and drawing rect, then passes them with the view and its relationVO to the view's
 * callback.
 */
package ai.cuddle.custom.explore

import ai.cuddle.StringBuilderFactory
import ai.cuddle.common.utils.LoggerUtility
import android.graphics.Rect
import android.view.View

class ExploreViewLongClickListener(private val exploreView: ExploreView) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        // Compared with true, so a null feedbackEnabled counts as disabled.
        if (exploreView.feedbackEnabled == true) {
            val location = IntArray(2)
            exploreView.getLocationOnScreen(location)
            val rect = Rect()
            // The drawing rect is in the view's own coordinates, so left and top equal its scroll
            // offsets, not its screen position.
            exploreView.getDrawingRect(rect)
            LoggerUtility.logInfo("", StringBuilderFactory.newBuilder("Position On Screen ").append(location[0]).append(" ").append(location[1]).append(" and rect is  ").append(rect.left).append(" ").append(rect.right).append(" ").append(rect.top).append(" ").append(rect.bottom).toString())
            if (exploreView.callback != null)
                exploreView.callback!!.onLongClicked(location, rect, exploreView, exploreView.relationVO)

        }
        // Returns true in every case, consuming the press even when feedback is off or no callback
        // is set.
        return true
    }
}
