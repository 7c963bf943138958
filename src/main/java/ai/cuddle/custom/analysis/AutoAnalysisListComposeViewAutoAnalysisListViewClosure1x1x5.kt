/*
 * Deletes the currently selected analysis item through the view model and then clears the
 * selection.
 */
package ai.cuddle.custom.analysis

import ai.cuddle.data.viewmodels.AutoAnalysisViewModel
import ai.cuddle.models.analysis.analysislist.AnalysisItem
import androidx.compose.runtime.MutableState
import kotlin.Function0

internal class AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x5(
    private val viewModel: AutoAnalysisViewModel,
    private val selectedItem: MutableState<AnalysisItem?>
) : Function0<Unit> {
    override fun invoke() {
        // A selection is required; if selectedItem.value is null, the !! throws
        // NullPointerException before anything is removed or cleared.
        viewModel.removeItem(selectedItem.value!!)
        selectedItem.value = null
    }

}
