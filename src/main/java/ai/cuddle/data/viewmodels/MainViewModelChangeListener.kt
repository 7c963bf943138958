/*
 * Turns Couchbase Lite live query change events into coroutines on the MainViewModel's
 * viewModelScope, choosing one of three closure blocks by the integer fixed at construction. Every
 * change event launches a new coroutine, so handling is asynchronous and stops when that scope is
 * cancelled.
 */
package ai.cuddle.data.viewmodels

import androidx.lifecycle.viewModelScope

import com.couchbase.lite.LiveQuery

import kotlinx.coroutines.launch

// observerKind selects the reaction: 0 = tracked insight metadata, 1 = user project, otherwise user config
class MainViewModelChangeListener(
    private val viewModel: MainViewModel,
    private val observerKind: Int
) : LiveQuery.ChangeListener {
    override fun changed(change: LiveQuery.ChangeEvent) {
        // Any value other than 0 or 1, negatives included, goes to the user config closure.
        when(observerKind) {
            0 -> {
                viewModel.viewModelScope.launch(
                    block = MainViewModelObserverTrackedInsightMetadataClosure1x1(viewModel, change)
                )
            }
            1 -> {
                viewModel.viewModelScope.launch(
                    block = MainViewModelObserverUserProjectClosure1x1(viewModel, change)
                )
            }
            else -> {
                viewModel.viewModelScope.launch(
                    block = MainViewModelObserveUserConfigClosure1x1(viewModel, change)
                )
            }
        }

    }
}
