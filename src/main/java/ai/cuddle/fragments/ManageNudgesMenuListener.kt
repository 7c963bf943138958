/*
 * Treats every item of the manage-nudges popup menu the same way: it logs Learn_More from
 * action_manage, calls onLearnMoreClicked if a listener is set, and returns true to mark the click
 * consumed.
 */
package ai.cuddle.fragments

import ai.cuddle.analytics.AnalyticsHelper
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu

public class ManageNudgesMenuListener(
    private val fragment: ManageNudgesFragment,
) : PopupMenu.OnMenuItemClickListener {
    public override fun onMenuItemClick(item: MenuItem): Boolean {
        AnalyticsHelper.logEventWithSegmentation(
            "Learn_More", AnalyticsHelper.pairsToMap(
                Pair(
                    "From",
                    "action_manage"
                ),
            ),
        )
        fragment.interactionListener?.onLearnMoreClicked()
        return true
    }
}
