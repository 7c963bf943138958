/*
 * Forwards Couchbase database change events to the main view model, launching one coroutine in its
 * scope for each change and passing along the start sequence given at construction.
 */
package ai.cuddle.data.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ObservedDocumentListener(private val viewModel: MainViewModel, private val startSequence: Long) : com.couchbase.lite.Database.ChangeListener {
    override fun changed(event: com.couchbase.lite.Database.ChangeEvent) {
        event.changes.forEach { change ->
            viewModel.viewModelScope.launch(block = MainViewModelObserveEventsCouchbaseDocumentsClosure1x1x1(viewModel, change, startSequence))
        }
    }
}
