/*
 * Suspending step that reloads curated analysis for a new period. It takes the first curated
 * analysis and the presenter's current business-object query and advances the presenter's pill
 * index. It replaces the presenter's pills domain with a fresh one that carries a random question
 * id. It asks the presenter to load it for the changed period, returning Unit when a presenter
 * exists and null otherwise.
 */
package ai.cuddle.fragments

import ai.cuddle.event.wrapper.CuratedAnalysisPeriodChange
import ai.cuddle.models.PillsDomain
import ai.cuddle.models.answer.BusinessObjectQuery
import ai.cuddle.models.curatedanalysis.CuratedAnalysis
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class ShowMoreAskFragmentOnChangeCuratedAnalysisPeriodClosure1x1(
    private val fragment: ShowMoreAskFragment,
    private val curatedAnalyses: List<CuratedAnalysis>,
    private val change: CuratedAnalysisPeriodChange,
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val presenter = fragment.presenter
        if(presenter != null) {
            // Requires a non-empty list, and the cast below requires the current pills query to be
            // a BusinessObjectQuery.
            val curatedAnalysis = curatedAnalyses.get(0)
            val query = fragment.presenter?.pillsDomain?.pillsQuery!!
                    as BusinessObjectQuery
            val period = change.period
            // The index moves up by one when pills exist and the index is not negative, so 2
            // becomes 3; otherwise it restarts at 0.
            if (presenter.pillIndex >= 0 && presenter.pills.size > 0) {
                presenter.pillIndex = presenter.pillIndex + 1
            } else {
                presenter.pillIndex = 0
            }
            presenter.pillsDomain = PillsDomain(null, "0", -1)
            presenter.pillsDomain?.questionId = UUID.randomUUID().toString()
            presenter.pillsDomain?.curatedAnalysis = curatedAnalysis
            presenter.pillsDomain?.pillsQuery = query

            presenter.loadCuratedAnalysis(presenter.pillsDomain!!, period)
            return Unit
        }
        return null
    }
}
