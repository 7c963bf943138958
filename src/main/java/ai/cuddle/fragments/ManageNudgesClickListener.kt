/*
 * Routes clicks on the manage-nudges screen by a kind number fixed at construction. 0 goes back
 * through the hosting activity. 1 logs a Learn_More analytics event and then calls the listener's
 * onLearnMoreClicked. 2 and any other value log Question_Ask and then call onAskQuestionClicked.
 */
package ai.cuddle.fragments

import ai.cuddle.analytics.AnalyticsHelper
import android.view.View

public class ManageNudgesClickListener(
    private val fragment: ManageNudgesFragment,
    private val kind: Int,
) : View.OnClickListener {
    public override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // getActivity returns null once the fragment is detached, so a late click does
                // nothing.
                val activity = fragment.getActivity()
                activity?.onBackPressed()
            }
            1 -> {
                // The event is logged before the listener call, and is logged even when
                // interactionListener is null.
                AnalyticsHelper.logEventWithSegmentation(
                    "Learn_More", AnalyticsHelper.pairsToMap(
                        Pair(
                            "From",
                            "empty_manage"
                        ),
                    ),
                )
                fragment.interactionListener?.onLearnMoreClicked()
            }
            2 -> {
                AnalyticsHelper.logEventWithSegmentation(
                    "Question_Ask", AnalyticsHelper.pairsToMap(
                        Pair(
                            "From",
                            "manage"
                        ),
                    ),
                )
                fragment.interactionListener?.onAskQuestionClicked()
            }
            else -> {
                AnalyticsHelper.logEventWithSegmentation(
                    "Question_Ask", AnalyticsHelper.pairsToMap(
                        Pair(
                            "From",
                            "manage"
                        ),
                    ),
                )
                fragment.interactionListener?.onAskQuestionClicked()
            }
        }
    }
}
