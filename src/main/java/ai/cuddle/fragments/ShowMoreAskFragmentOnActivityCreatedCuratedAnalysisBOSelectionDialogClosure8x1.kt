/*
 * Opens curated analysis for the current query, taken from the domain's latest answer or else from
 * the domain itself; nothing happens when the domain or both queries are null.
 */
package ai.cuddle.fragments

import ai.cuddle.models.PillsDomain
import ai.cuddle.models.answer.Answer
import ai.cuddle.models.answer.Query

internal class ShowMoreAskFragmentOnActivityCreatedCuratedAnalysisBOSelectionDialogClosure8x1(
    private val domain: PillsDomain?,
    private val fragment: ShowMoreAskFragment,
) : () -> Unit {
    override fun invoke() {
        val latestMessage: Answer? =
            `domain`?.getLatestAnswer()
        val query: Query? =
            latestMessage?.query ?: `domain`?.getQuery()

        if (query != null) {
            fragment.showCuratedAnalysis(query)
        }
    }
}
