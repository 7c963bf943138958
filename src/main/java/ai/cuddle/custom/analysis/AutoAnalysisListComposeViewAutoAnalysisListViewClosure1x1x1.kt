package ai.cuddle.custom.analysis

import ai.cuddle.data.viewmodels.AutoAnalysisViewModel

/**
 * Clears the search text filter and reloads the analysis list from page 1.
 *
 * @property viewModel The ViewModel whose filter is reset and list reloaded.
 */
internal class AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x1(
    val viewModel: AutoAnalysisViewModel,
) : () -> Unit {
    // region Reset

    override fun invoke() {
        viewModel.filters.text = null
        // The filter and the page are both set before the load so that the reload sees both
        // changes.
        viewModel.currentPage = 1
        viewModel.loadAnalysisList(false)
    }
    // endregion
}
