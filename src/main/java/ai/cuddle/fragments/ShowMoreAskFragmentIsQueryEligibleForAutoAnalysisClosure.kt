/*
 * Suspending step that decides whether the current question may get an auto-analysis and updates
 * the auto-analysis button to match. It takes the query and response from the domain's latest
 * answer, or else from the domain itself. It asks the fragment's view model for eligibility and
 * stores the result on the domain. Then it shows or hides and enables the button and binds the
 * button's click listener to that same query and response.
 */
package ai.cuddle.fragments

import ai.cuddle.models.PillsDomain
import ai.cuddle.models.analysis.Document
import ai.cuddle.models.answer.Answer
import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.Response
import android.view.View
import com.transitionseverywhere.TransitionManager
import kotlinx.coroutines.CoroutineScope

class ShowMoreAskFragmentIsQueryEligibleForAutoAnalysisClosure(
    private val domain: PillsDomain,
    private val fragment: ShowMoreAskFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Check eligibility for auto-analysis
        val latestMessage: Answer? = `domain`.getLatestAnswer()
        val query: Query? =
            latestMessage?.query ?: `domain`.getQuery()
        val response: Response? =
            latestMessage?.answer ?: `domain`.getResponse()
        // Without a query nothing is checked, and the button keeps its current state and listener.
        if (query == null) {
            return
        }

        val model = fragment.viewModel

        val document = Document(query, null, null, response, null)
        val isEligible = `model`.isEligibleForAutoAnalysis(document)
        `domain`.setEligibleForAutoAnalysis(isEligible)
        // Animates the visibility change made just below inside the auto-analysis container.
        TransitionManager.beginDelayedTransition(fragment.binding!!.autoAnalysisLayout.autoAnalysisContainer, null)
        fragment.binding!!.autoAnalysisLayout.autoAnalysisButton.visibility =
            if (isEligible) View.VISIBLE else View.GONE
        // The button stays disabled once an auto-analysis has been triggered for this domain, even
        // while it is visible.
        fragment.binding!!.autoAnalysisLayout.autoAnalysisButton.isEnabled = !`domain`.autoAnalysisTriggered
        // Only when eligible is the fragment's global callback, if one is set, cancelled.
        if (isEligible) {
            val globalCallback = fragment.globalCallback
            globalCallback?.onCancelled()
        }

        fragment.binding!!.autoAnalysisLayout.autoAnalysisButton.setOnClickListener(
            AutoAnalysisClickListener(
                fragment,
                query,
                response
            )
        )
    }
}
