/*
 * Clears the shared selected-item state by setting it to null and leaves the item itself
 * untouched, so every reader of that MutableState then sees no selection.
 */
package ai.cuddle.custom.analysis

import ai.cuddle.models.analysis.analysislist.AnalysisItem
import androidx.compose.runtime.MutableState
import kotlin.Function0

internal class AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x6x1(private val selectedItemState: MutableState<AnalysisItem?>) : Function0<Unit> {

    override fun invoke() { selectedItemState.value = null }

}
