/*
 * Handles taps on the diagnostic screen's empty-state and action controls, with the variant fixed
 * at construction choosing the behaviour. Variants 0 and 1 ask a question, 3 and 4 open
 * learn-more, 2 triggers the empty-state action, and any other number falls through to the
 * fragment's own action handler.
 */
package ai.cuddle.fragments

import ai.cuddle.analytics.AnalyticsHelper
import android.view.View

class DiagnosticClickListener(
    private val fragment: DiagnosticFragment,
    private val variant: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                // The analytics event is logged before the listener check, so it is recorded even
                // when the fragment has no listener and the callback is skipped.
                AnalyticsHelper.logEventWithSegmentation(
                    "Question_Ask",
                    AnalyticsHelper.pairsToMap(
                        Pair("From", "empty_nudge")
                    )
                )
                fragment.listener?.onAskQuestion()
            }
            1 -> {
                AnalyticsHelper.logEventWithSegmentation(
                    "Question_Ask",
                    AnalyticsHelper.pairsToMap(
                        Pair("From", "empty_nudge")
                    )
                )
                fragment.listener?.onAskQuestion()
            }
            2 -> {
                // Unlike the other listener paths, this one logs no analytics event.
                fragment.listener?.onEmptyStateAction(false)
            }
            3 -> {
                AnalyticsHelper.logEventWithSegmentation(
                    "Learn_More",
                    AnalyticsHelper.pairsToMap(
                        Pair("From", "empty_nudge")
                    )
                )
                fragment.listener?.onLearnMore()
            }
            4 -> {
                AnalyticsHelper.logEventWithSegmentation(
                    "Learn_More",
                    AnalyticsHelper.pairsToMap(
                        Pair("From", "empty_nudge")
                    )
                )
                fragment.listener?.onLearnMore()
            }
            else -> {
                fragment.onActionClick()
            }
        }
    }

}
