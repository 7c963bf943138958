/*
 * A shared singleton (Tracks) -> Unit listener that ignores every Tracks passed in.
 */
package ai.cuddle.custom.curatedanalysis

import ai.cuddle.models.tracks.Tracks

internal object CuratedAnalysisCardViewListenerClosure : (Tracks) -> Unit {
    override fun invoke(it: Tracks) {
        // do nothing
    }
}
