/*
 * Suspend function object that looks up a refresh time through the application repository and
 * hands it, with the refreshed flag, to the view model.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.AskApplication
import kotlinx.coroutines.CoroutineScope

// Uses the stored grid refresh time, falling back to the sync timestamp
internal class MainViewModelShowTheHomeScreenRefreshStatusClosure(
    val refreshed: Boolean,
    val model: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val refreshTime = AskApplication.repository.getRefreshTimestamp("SHARED_PREF_GRID_REFRESH_TIME")
            ?: AskApplication.repository.getTimestampForSync(true)
        // If both lookups give null, no status update happens.
        if (refreshTime != null) {
            model.updateRefreshTimeStatus(refreshTime, refreshed)
        }
    }
}
