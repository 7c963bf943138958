/*
 * Decides whether a trackboard refresh fetches insights again or only downloads the ones missing
 * from the database, based on the stored refresh timestamps for the grid and for the track.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.models.user.info.Insights
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeUnit

class TrackboardViewModelRefreshInsightsClosure(private val fromCache: Boolean, private val viewModel: TrackboardViewModel, private val insights: MutableList<Insights>, private val trackId: String?, private val shouldRefresh: Boolean, private val isRefreshApi: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fromCache) {
            viewModel.fetchInsights(insights, trackId, shouldRefresh, false)
            return
        }
        val last = viewModel.repository.getRefreshTimestamp(GRID_REFRESH_KEY)
        // With no grid timestamp, a refresh API call always fetches; otherwise a fetch happens
        // only when the track has no timestamp either, and nothing runs if it has one.
        if (last == null) {
            if (isRefreshApi) {
                viewModel.fetchInsights(insights, trackId, shouldRefresh)
            } else {
                viewModel.repository.getRefreshTimestamp(trackId!!) ?: viewModel.fetchInsights(insights, trackId, shouldRefresh)
            }
            return
        }
        val ts = TimeUnit.MILLISECONDS.toMinutes(last)
        val trackTs = viewModel.repository.getRefreshTimestamp(trackId!!)
        if (trackTs == null) {
            viewModel.fetchInsights(insights, trackId, shouldRefresh)
            return
        }
        // Both timestamps are truncated to whole minutes: a grid value of 10,002 and a track value
        // of 10,000 give a gap of 2, which fetches if shouldRefresh is true, while a gap of 1 only
        // downloads missing insights.
        if (ts - TimeUnit.MILLISECONDS.toMinutes(trackTs) > 1L && shouldRefresh) {
            viewModel.fetchInsights(insights, trackId, shouldRefresh)
        } else {
            viewModel.downloadInsightsIfNotExistInDB(insights, trackId, shouldRefresh)
        }
    }

    companion object { private const val GRID_REFRESH_KEY = "SHARED_PREF_GRID_REFRESH_TIME" }
}
