/*
 * Runs as a coroutine body that copies the alert response's query fields into a Document and asks
 * the fragment's detail view model to create an analysis from it. It then records an analytics
 * event and, if an analysis item came back, disables the button that opens the curated analysis.
 */
package ai.cuddle.fragments

import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.models.alert.AlertResponse
import ai.cuddle.models.analysis.Document
import ai.cuddle.models.analysis.analysislist.AnalysisItem
import kotlinx.coroutines.CoroutineScope

// Submits the alert's query for automatic analysis and disables the action button once an item came back.
internal class ShowMoreDiagnosticFragmentCheckIfQueryRelevantForAutoAnalysisClosure2x1(
    val fragment: ShowMoreDiagnosticFragment,
    val response: AlertResponse,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val detailScreenViewModel = fragment.viewModel.value
        // The alert must carry a query; the !! throws before any analysis is requested if it is
        // null.
        val query = response.query!!
        val followUpQuery = response.followUpQuery
        val notificationText = response.notificationText
        val uniqueKey = response.uniqueKey
        val answer = response.answer
        val document = Document(query, followUpQuery, uniqueKey, answer, notificationText)

        val analysisItem: AnalysisItem? =
            detailScreenViewModel.createAnalysis(document)
        // The event is sent whether or not createAnalysis returned an item.
        AnalyticsHelper.trackMixpanelEvent(
            "Auto Analysis Initiated",
            AnalyticsHelper.pairsToJson(Pair("From", "Insight")),
        )

        analysisItem?.let {
            // The binding must still be set when the suspended call resumes, otherwise the !!
            // throws.
            fragment.binding!!.analysisPanel.curatedAnalysisOpenBoBtn.isEnabled =
                false
        }
    }
}
