/*
 * Holds a mutable tracks list, a selection flag (default false), a position (default 0), an
 * optional DisplayTitle and a fixed Tracks listener.
 */
package ai.cuddle.custom.curatedanalysis

import ai.cuddle.models.curatedanalysis.DisplayTitle
import ai.cuddle.models.tracks.Tracks

class CuratedAnalysisFactory (
        var tracksList: List<Tracks>,
        var selected: Boolean = false,
        var position: Int = 0,
        var displayTitle: DisplayTitle? = null,
        val listener : (Tracks) -> Unit
)
