/*
 * Suspending step that asks the detail view model whether the pill's query qualifies for auto
 * analysis, stores the result on the domain, and shows or hides the auto-analysis button with an
 * animated transition. The click listener is bound to the query and response read here, so later
 * taps act on this data.
 */
package ai.cuddle.fragments

import ai.cuddle.models.PillsDomain
import ai.cuddle.models.analysis.Document
import ai.cuddle.models.answer.Response
import android.view.View
import com.transitionseverywhere.TransitionManager
import kotlinx.coroutines.CoroutineScope

internal class ShowMoreFragmentIsQueryApplicableForAutoAnalysisClosure(
    private val domain: PillsDomain,
    private val fragment: ShowMoreFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Prefers the latest answer's query over the domain's own; with neither, it returns before
        // any UI change.
        val query = domain.latestAnswer?.query ?: domain.query ?: return
        val response: Response? = domain.latestAnswer?.answer ?: domain.response
        val isEligible = fragment.detailViewModel().isEligibleForAutoAnalysis(
            Document(query = query)
        )
        domain.eligibleForAutoAnalysis = isEligible
        TransitionManager.beginDelayedTransition(fragment.binding.layoutAutoAnalysis.root, null)
        fragment.binding.layoutAutoAnalysis.btnAutoAnalysis.visibility = if (isEligible) View.VISIBLE else View.GONE
        // The button stays disabled once auto analysis was triggered for this domain, even when
        // eligible.
        fragment.binding.layoutAutoAnalysis.btnAutoAnalysis.isEnabled = !domain.autoAnalysisTriggered
        if (isEligible) {
            fragment.globalCallback?.onCancelled()
        }
        fragment.binding.layoutAutoAnalysis.btnAutoAnalysis.setOnClickListener(
            AutoAnalysisClickListener(fragment, query, response)
        )
    }
}
