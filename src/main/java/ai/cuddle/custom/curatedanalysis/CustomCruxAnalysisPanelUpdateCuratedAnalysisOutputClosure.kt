/*
 * Wraps a (Tracks) -> Unit listener and forwards each Tracks it receives to that listener
 * unchanged.
 */
package ai.cuddle.custom.curatedanalysis

import ai.cuddle.models.tracks.Tracks

internal class CustomCruxAnalysisPanelUpdateCuratedAnalysisOutputClosure(
    private val listener: (Tracks) -> Unit
) : (Tracks) -> Unit {
    override fun invoke(tracks: Tracks) {
        listener(tracks)
    }
}
