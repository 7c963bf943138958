/*
 * Maps an input list to curated-analysis data for the detail screen: mode 0 queries the
 * repository's cache directly, and any other mode wraps a closure in a liveData builder.
 */
package ai.cuddle.data.viewmodels

import androidx.arch.core.util.Function
import androidx.lifecycle.liveData
import kotlin.coroutines.EmptyCoroutineContext

class CuratedAnalysisMapper(private val viewModel: DetailScreenViewModel, private val mode: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        return when (mode) {
            0 -> {
                // the element type is the one the repository expects
                @Suppress("UNCHECKED_CAST")
                val query = input as List<Nothing>
                viewModel.repository.getCuratedAnalysisCache(query)
            }
            else -> {
                // A null list is accepted here, and the builder's block is cancelled only after
                // 5000 ms with no active observers.
                @Suppress("UNCHECKED_CAST")
                val list = input as List<Nothing>?
                liveData(EmptyCoroutineContext, 5000L, DetailScreenViewModelCuratedAnalysisCacheDataClosure1x1(viewModel, list))
            }
        }
    }
}
