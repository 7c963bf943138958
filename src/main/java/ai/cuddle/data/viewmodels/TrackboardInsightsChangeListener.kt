/*
 * Forwards each live query change to a coroutine on the TrackboardViewModel's scope, together with
 * a shared insights list.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.models.user.info.Insights
import androidx.lifecycle.viewModelScope

import com.couchbase.lite.LiveQuery

import kotlinx.coroutines.launch

class TrackboardInsightsChangeListener(
    private val trackboardViewModel: TrackboardViewModel,
    private val insightsList: MutableList<Insights>
): LiveQuery.ChangeListener {
    override fun changed(change: LiveQuery.ChangeEvent) {
        // The same list instance from construction is passed to every launched closure.
        trackboardViewModel.viewModelScope.launch(
            block = TrackboardViewModelObserveInsightsClosure1x1(trackboardViewModel, change, insightsList)
        )
    }
}
