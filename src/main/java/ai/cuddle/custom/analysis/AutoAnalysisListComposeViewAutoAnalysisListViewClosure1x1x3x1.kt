/*
 * Acts as a LazyListScope builder that adds the status-filter row to a lazy list, passing its
 * view, both status states and the view model on to StatusRowItemContent.
 */
package ai.cuddle.custom.analysis

import ai.cuddle.data.viewmodels.AutoAnalysisViewModel
import ai.cuddle.models.analysis.analysislist.Status
import ai.cuddle.models.analysis.status.AutoAnalysisStatus
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import kotlin.Function1

internal class AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x3x1(
    private val view: AutoAnalysisListComposeView,
    private val statusState: State<Status>,
    private val analysisStatusState: State<AutoAnalysisStatus?>,
    private val viewModel: AutoAnalysisViewModel
) : Function1<LazyListScope, Unit> {

        override fun invoke(it: LazyListScope) {
            // Registers exactly one item; the states are read inside that item's content, so the
            // row recomposes when they change.
            it.item(
                content = { StatusRowItemContent(view, statusState, analysisStatusState, viewModel).invoke(this) }
            )
        }
}
