/*
 * Suspending step that starts an auto-analysis for a fixed query and response. It wraps them in a
 * Document, asks the fragment's view model to create the analysis, and logs an "Auto Analysis
 * Initiated" analytics event tagged with the screen it came from.
 */
package ai.cuddle.fragments

import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.models.analysis.Document
import ai.cuddle.models.analysis.analysislist.AnalysisItem
import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.Response
import kotlinx.coroutines.CoroutineScope

class ShowMoreAskFragmentIsQueryEligibleForAutoAnalysisClosure1x1x1(
    private val fragment: ShowMoreAskFragment,
    private val query: Query,
    private val response: Response?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.viewModel

        val document = Document(query, null, null, response, null)
        val analysisItem: AnalysisItem? = model.createAnalysis(document)
        // Source SHOW_MORE_EXP_DIAGNOSTIC_FRAGMENT is reported as Insight, and any other source,
        // including null, as Ask.
        val fromScreen = if(fragment.source == "SHOW_MORE_EXP_DIAGNOSTIC_FRAGMENT") {
            "Insight"
        } else {
            "Ask"
        }
        // Logged whether or not the analysis was created.
        AnalyticsHelper.trackMixpanelEvent("Auto Analysis Initiated", AnalyticsHelper.pairsToJson(
            *arrayOf("From" to fromScreen)
        ))
        // The button is disabled only when an analysis item came back, so a null result leaves it
        // enabled.
        if (analysisItem != null) {
            fragment.binding!!.autoAnalysisLayout.autoAnalysisButton.isEnabled = false
        }
    }
}
