/*
 * Suspending step that reruns the presenter's current business-object query under a new period,
 * with the first curated analysis attached. It advances or resets the question index, replaces the
 * current pill with a fresh one that has a random question id, and submits it. Returns null
 * without a presenter.
 */
package ai.cuddle.fragments

import ai.cuddle.event.wrapper.CuratedAnalysisPeriodChange
import ai.cuddle.models.PillsDomain
import ai.cuddle.models.answer.BusinessObjectQuery
import ai.cuddle.models.curatedanalysis.CuratedAnalysis
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

internal class ShowMoreFragmentOnChangeCuratedAnalysisPeriodClosure1x1(
    private val fragment: ShowMoreFragment,
    private val analyses: List<CuratedAnalysis>,
    private val change: CuratedAnalysisPeriodChange
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val selfNonNull = fragment.presenter ?: return null
        // Throws when analyses is empty.
        val analysis = analyses[0]
        val pillsQuery =
            (fragment.presenter?.currentPill?.pillsQuery!!) as BusinessObjectQuery
        val period = change.period

        // Advance the question index when earlier pills exist, otherwise restart it
        if (selfNonNull.questionIndex >= 0 && selfNonNull.pills.size > 0) {
            selfNonNull.questionIndex++
        } else {
            selfNonNull.questionIndex = 0
        }

        selfNonNull.currentPill = PillsDomain(null, "0", -1)
            .apply { questionId = UUID.randomUUID().toString() }
        selfNonNull.currentPill?.curatedAnalysis = analysis
        selfNonNull.currentPill?.pillsQuery = pillsQuery

        selfNonNull.submitPill(checkNotNull(selfNonNull.currentPill), period)
        return Unit
    }
}
