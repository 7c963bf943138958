/*
 * A coroutine body that shows group details for the captured response, with both the hub and
 * curated flags off.
 */
package ai.cuddle.fragments

import ai.cuddle.models.answer.explore.GroupResponseVO
import kotlinx.coroutines.CoroutineScope

/** Captured fragment and response passed from AskFragment. */
internal class AskFragmentOnChangeCuratedAnalysisPeriodClosure1x2(
    private val fragment: AskFragment,
    private val vo: GroupResponseVO?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The response must be non-null by the time this runs, or the !! throws
        // NullPointerException.
        fragment.showGroupDetails(groupResponseVO = vo!!, hub = false, curated = false)
    }
}
