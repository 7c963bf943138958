/*
 * Predicate object that selects trackboards for which isGridTrackboard returns true.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.models.user.info.Trackboard

internal object MainViewModelRefreshTheHomeScreenTotalInsightsRefreshedClosure1x1 : Function1<Trackboard, Boolean> {
    override fun invoke(trackboard: Trackboard): Boolean = trackboard.isGridTrackboard()
}
