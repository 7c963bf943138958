package ai.cuddle.custom.analysis

import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.data.viewmodels.AutoAnalysisViewModel
import ai.cuddle.models.analysis.analysislist.ReadStatus
import ai.cuddle.models.analysis.analysislist.Status

/**
 * Applies a status-specific filter to the analysis list and
 * tracks the corresponding analytics event.
 *
 * Logic per [status]:
 * - [Status.ALL] → resets the filters.
 * - [Status.UNREAD] → sets read status to [ReadStatus.UNREAD] and reloads (page 1).
 * - Any other status → sets status, clears read status and reloads (page 1).
 *
 * The analytics event's "On" value is one of: "Unread", "Completed",
 * "In Progress", "Queued", "Failed"; no event is sent for [Status.ALL].
 *
 * @property viewModel The ViewModel hosting filter state and load logic.
 * @property status The status selected by the user.
 */
internal class AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x3x1x1x1x1(
    val viewModel: AutoAnalysisViewModel,
    val status: Status,
) : () -> Unit {
    // region Filter

    override fun invoke() {
        // The chosen status is published first, for every choice including ALL, before any filter
        // changes.
        viewModel.statusFilter.setValue(status)
        // This when must be exhaustive over Status, so adding a new value fails to compile here
        // until it has an analytics label.
        val ON =
            when (status) {
                Status.ALL -> null
                Status.UNREAD -> "Unread"
                Status.COMPLETED -> "Completed"
                Status.IN_PROGRESS -> "In Progress"
                Status.QUEUED -> "Queued"
                Status.FAILED -> "Failed"
            }
        if (ON != null) {
            AnalyticsHelper.Companion.trackMixpanelEvent(
                "Auto Analysis Filter",
                AnalyticsHelper.Companion.pairsToJson(
                    (
                        "On" to
                            ON
                    ),
                ),
            )
        }
        // ALL hands over to resetFilters and skips the explicit page reset and load that the other
        // branches do.
        if (status == Status.ALL) {
            viewModel.resetFilters()
            return
        }
        // UNREAD filters on read state, not on status. The status is cleared so the two filters
        // are never combined.
        if (status == Status.UNREAD) {
            viewModel.filters.status = null
            viewModel.filters.readStatus = ReadStatus.UNREAD
            viewModel.currentPage = 1
            viewModel.loadAnalysisList(false)
            return
        }
        // Any other status clears readStatus, so choosing Failed after Unread drops the unread
        // filter.
        viewModel.filters.status = status
        viewModel.filters.readStatus = null
        viewModel.currentPage = 1
        viewModel.loadAnalysisList(false)
    }
    // endregion
}
