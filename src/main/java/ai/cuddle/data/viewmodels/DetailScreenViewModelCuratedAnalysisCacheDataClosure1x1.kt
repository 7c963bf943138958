/*
 * Turns cached curated-analysis rows into Tracks. Entries that are not CuratedAnalysisCacheData,
 * or whose data is null, are skipped. Each remaining JSON string is read with the shared mapper,
 * and the list is emitted once. A null list emits an empty list.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.data.entities.CuratedAnalysisCacheData
import ai.cuddle.models.tracks.Tracks
import ai.cuddle.utils.Utility
import androidx.lifecycle.LiveDataScope

/** Reads each cached curated-analysis answer back into its Tracks and emits the list. */
internal class DetailScreenViewModelCuratedAnalysisCacheDataClosure1x1(
    private val viewModel: DetailScreenViewModel,
    private val list: List<Any?>?
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        val tracks = list.orEmpty()
            .filterIsInstance<CuratedAnalysisCacheData>()
            .mapNotNull { it.data }
            .map { Utility.getMapper().readValue(it, Tracks::class.java) }
        scope.emit(tracks)
    }
}
