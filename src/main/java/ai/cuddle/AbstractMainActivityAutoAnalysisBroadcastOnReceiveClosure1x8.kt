/*
 * Hides the auto-analysis icon when a countdown built with 3000 and 1000 finishes.
 */
package ai.cuddle

import android.view.View

class AbstractMainActivityAutoAnalysisBroadcastOnReceiveClosure1x8(private val activity: AbstractMainActivity) :
    ICustomCountDownTimer(3000L, 1000L) {
    override fun onFinish() {
        // GONE frees the icon's space in the layout too.
        activity.mainBinding.autoAnalysisIcon.visibility = View.GONE
    }
}
