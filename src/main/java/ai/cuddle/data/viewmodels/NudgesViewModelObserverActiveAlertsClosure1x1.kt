/*
 * Parses the active nudges for a Couchbase Lite live-query change event on the Default dispatcher,
 * and suspends the caller until parsing finishes.
 */
package ai.cuddle.data.viewmodels

import com.couchbase.lite.LiveQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NudgesViewModelObserverActiveAlertsClosure1x1(
    private val viewModel: NudgesViewModel,
    private val event: LiveQuery.ChangeEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Default) {
            // Handle the change event
            viewModel.parseActiveNudgesResponse(event)
        }
    }
}
