/*
 * Suspending block, run as a coroutine, that passes one live query change event and the insights
 * list being filled to the trackboard view model's parser.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.models.user.info.Insights
import com.couchbase.lite.LiveQuery
import kotlinx.coroutines.CoroutineScope

class TrackboardViewModelObserveInsightsClosure1x1(private val viewModel: TrackboardViewModel, private val change: LiveQuery.ChangeEvent, private val insights: MutableList<Insights>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.parseTrackInsightDocument(change, insights)
    }
}
