/*
 * Suspending step that builds a Document from the stored query and optional response, asks the
 * detail view model to create an analysis, and logs a tracking event.
 */
package ai.cuddle.fragments

import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.models.analysis.Document
import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.Response
import kotlinx.coroutines.CoroutineScope

internal class ShowMoreFragmentIsQueryApplicableForAutoAnalysisClosure1x1x1(
    private val fragment: ShowMoreFragment,
    private val query: Query,
    private val response: Response?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val document = Document(query = query, answer = response)
        val eligible = fragment.detailViewModel().createAnalysis(document)
        // The event is sent whether or not createAnalysis returned a result.
        AnalyticsHelper.trackMixpanelEvent(
            "Auto Analysis Initiated",
            AnalyticsHelper.pairsToJson(Pair("From", "Board"))
        )
        // Disable the button once an analysis item was created
        if (eligible != null) {
            fragment.binding.layoutAutoAnalysis.btnAutoAnalysis.isEnabled = false
        }
    }
}
