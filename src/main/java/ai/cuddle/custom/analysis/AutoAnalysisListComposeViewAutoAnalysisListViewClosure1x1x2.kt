package ai.cuddle.custom.analysis

import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.data.viewmodels.AutoAnalysisViewModel

/**
 * Handles search submission.
 *
 * 1. Guards against empty queries (no-op).
 * 2. Stores the search string in [AutoAnalysisViewModel.filters].
 * 3. Resets the page counter and reloads the analysis list.
 * 4. Tracks an `Auto Analysis Search` analytics event via [AnalyticsHelper].
 *
 * An empty string does **not** trigger a reload.
 *
 * @property viewModel The ViewModel hosting filter state and load logic.
 */
internal class AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x2(
    val viewModel: AutoAnalysisViewModel,
) : (String) -> Unit {
    // region Update

    override fun invoke(searchTerm: String) {
        // An empty query is ignored: the filter, the page and the list stay as they were, and no
        // event is tracked. A query of only spaces still passes this check.
        if (searchTerm.length > 0) {
            viewModel.filters.text = searchTerm
            viewModel.currentPage = 1
            viewModel.loadAnalysisList(false)
            // The event is tracked after the reload has been started, with no properties attached.
            AnalyticsHelper.Companion.trackMixpanelEvent("Auto Analysis Search", null)
        }
    }
    // endregion
}
