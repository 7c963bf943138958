/*
 * A coroutine body that stores new curated analysis cards on the presenter, then shows the first
 * card and its preview.
 */
package ai.cuddle.fragments

import ai.cuddle.models.curatedanalysis.CuratedAnalysis
import kotlinx.coroutines.CoroutineScope

/** Captured fragment and cards passed from AskFragment. */
internal class AskFragmentOnChangeCuratedAnalysisPeriodClosure1x1(
    private val fragment: AskFragment,
    private val cards: List<CuratedAnalysis>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.presenter?.curatedAnalysisList = cards
        // The cards list must not be empty, or indexing throws IndexOutOfBoundsException.
        fragment.showCuratedAnalysis(cards[0], false)
        fragment.showCuratedPreview(cards[0])
    }
}
