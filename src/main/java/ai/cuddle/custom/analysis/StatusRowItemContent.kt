/*
 * Draws the row of status filters, one StatusFilterItem for each Status value in declaration
 * order. Each entry gets a label, a "Selected" marker when it matches statusState, and a click
 * handler built from the view model and that status.
 */
package ai.cuddle.custom.analysis

import ai.cuddle.data.viewmodels.AutoAnalysisViewModel
import ai.cuddle.models.analysis.analysislist.Status
import ai.cuddle.models.analysis.status.AutoAnalysisStatus
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class StatusRowItemContent (
    private val view: AutoAnalysisListComposeView,
    private val statusState: State<Status>,
    private val analysisStatusState: State<AutoAnalysisStatus?>,
    private val viewModel: AutoAnalysisViewModel
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(
        it: LazyItemScope
    ) {
        // Every enum value gets an entry, so adding a Status constant adds a filter here without
        // further changes.
        for (status in Status.values()) {
            view.StatusFilterItem(
                when (status) {
                    // Only ALL and UNREAD append a count, which falls back to 0 while
                    // analysisStatusState is null; before any status arrives, ALL shows its value
                    // followed by "(0)", and other statuses show only their value.
                    Status.ALL -> "${status.value} (${analysisStatusState.value?.totalAnalysisCount ?: 0})"
                    Status.UNREAD -> "${status.value} (${analysisStatusState.value?.unreadAnalysisCount ?: 0})"
                    else -> status.value
                },
                if (status == statusState.value) "Selected" else "",
                AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x3x1x1x1x1(viewModel, status)
            )
        }
    }

}
