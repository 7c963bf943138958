/*
 * Rebuilds the whole tracked-insight set from each change event. Every row's document is turned
 * into JSON and then into TrackedInsightMetadata on IO. The result replaces the view model's set,
 * so insights absent from the event drop out. Grid values are recomputed only when a user config
 * has already been parsed.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.models.tracks.TrackedInsightMetadata
import com.couchbase.lite.LiveQuery
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The tracked insights' metadata documents changed: parse them and recompute the grid values of the user config
internal class MainViewModelObserverTrackedInsightMetadataClosure1x1(
    val viewModel: MainViewModel,
    val change: LiveQuery.ChangeEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val gson = Gson()
        // A LinkedHashSet keeps row order and drops entries that are equal.
        val metadata = LinkedHashSet<TrackedInsightMetadata>()
        val rows = change.rows
        while (rows.hasNext()) {
            val document = rows.next().document ?: continue
            val json = AtomicReference(
                withContext(Dispatchers.IO, MainViewModelParseTrackedInsightDocClosure2(gson, document.properties)) as String?
            )
            withContext(Dispatchers.IO, MainViewModelParseTrackedInsightDocTrackedInsightMetadataClosure(gson, json))
                ?.let { metadata.add(it) }
        }
        viewModel.trackedInsights = metadata
        viewModel.userConfig?.let { viewModel.computeGridDisplayValues(it) }
    }
}
