/*
 * Maps a trackboard to its insight count, treating null insights as zero.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.models.user.info.Trackboard

internal object MainViewModelRefreshTheHomeScreenTotalInsightsRefreshedClosure1x2 : Function1<Trackboard, Int> {
    override fun invoke(trackboard: Trackboard): Int = trackboard.insights?.size ?: 0
}
