package ai.cuddle.fragments

import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.analysis.Document
import ai.cuddle.models.analysis.analysislist.AnalysisItem
import kotlinx.coroutines.CoroutineScope

/**
 * Starts an auto analysis for the answer and disables the auto analysis button once it was created.
 */
internal class AskFragmentEnableDisableAutoAnalysisButtonClosure1x1(
    private val domain: AnswerDomain,
    private val fragment: AskFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var query = domain.query
        var response = domain.response
        // Prefer the latest answer when it carries a query
        if (domain.latestAnswer?.query != null) {
            query = domain.latestAnswer.query
            response = domain.latestAnswer.answer
        }

        // The document uses the latest answer's query and answer when that query exists, else the
        // domain's own.
        val document = Document(query, answer = response)

        val analysisItem: AnalysisItem? = fragment.detailScreenViewModel.createAnalysis(document)

        // This event is tracked whether or not createAnalysis returned an item.
        AnalyticsHelper.trackMixpanelEvent("Auto Analysis Initiated", AnalyticsHelper.pairsToJson(
            "From" to "Ask"
        ))

        // A null item leaves the triggered flag unset and the button enabled.
        if (analysisItem != null) {
            domain.autoAnalysisTriggered = true
            fragment.binding!!.exploreCuratedAnalysisPanel.autoAnalysisButton.isEnabled = false
        }
    }
}
