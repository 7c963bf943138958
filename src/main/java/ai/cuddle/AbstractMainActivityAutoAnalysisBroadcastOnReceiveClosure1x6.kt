/*
 * Hides the auto-analysis view when a countdown built with 3000 and 1000 finishes.
 */
package ai.cuddle

import android.view.View

class AbstractMainActivityAutoAnalysisBroadcastOnReceiveClosure1x6(private val activity: AbstractMainActivity) :
    ICustomCountDownTimer(3000L, 1000L) {
    override fun onFinish() {
        // GONE removes the view from layout as well as from sight.
        activity.mainBinding.autoAnalysisView.visibility = View.GONE
    }
}
