package ai.cuddle.custom.curatedanalysis

import ai.cuddle.models.tracks.TrackedInsightMetadata
import ai.cuddle.models.tracks.Tracks

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The panel of an answer's curated ("crux") analyses. [show] slides it in; when the slide ends,
 * the listeners added by [addOnAnimationListener] get the analyses selected for a trackboard; a long-pressed
 * card switches their selection on.
 */
class CustomCruxAnalysisPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val animationListeners = mutableListOf<(Set<Any?>) -> Unit>()
    private val cards = mutableListOf<CuratedAnalysisCardView>()
    var showAddToTrackButtonCallback: () -> Unit = CustomCruxAnalysisPanelShowAddToTrackButtonCallbackClosure

    init {
        orientation = VERTICAL
    }

    /** Shows one card per curated analysis; a click on a card hands its Tracks to [listener]. */
    fun updateCuratedAnalysisOutput(tracksList: List<Tracks>, listener: (Tracks) -> Unit) {
        removeAllViews()
        cards.clear()
        for (tracks in tracksList) {
            val card = CuratedAnalysisCardView(context)
            card.bind(tracks, CustomCruxAnalysisPanelUpdateCuratedAnalysisOutputClosure(listener))
            // a long press starts choosing analyses for a board, this one first
            card.setOnLongClickListener {
                setSelectionEnabled(true)
                card.toggleSelected()
                true
            }
            addView(card, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            cards.add(card)
        }
    }

    fun setSelectionEnabled(enabled: Boolean) {
        for (card in cards) {
            card.isSelectionEnabled = enabled
        }
        if (enabled) {
            showAddToTrackButtonCallback()
        }
    }

    fun addOnAnimationListener(listener: (Set<Any?>) -> Unit) {
        animationListeners.add(listener)
    }

    fun show() {
        visibility = VISIBLE
        translationY = height.toFloat()
        animate().translationY(0f).setDuration(250).withEndAction { onShown() }.start()
    }

    fun hide() {
        animate().translationY(height.toFloat()).setDuration(250).withEndAction { visibility = GONE }.start()
    }

    private fun onShown() {
        if (animationListeners.isEmpty()) return
        val selected = addToTrackboard()
        val listeners = animationListeners.toList()
        animationListeners.clear()
        for (listener in listeners) {
            listener(selected)
        }
    }

    /** The selected analyses that can be tracked: entries without an insight id are left out. */
    private fun addToTrackboard(): Set<Any?> {
        val selected = cards.mapNotNull { it.getSelected() }.toMutableList<TrackedInsightMetadata>()
        selected.removeAll(CustomCruxAnalysisPanelAddToTrackboardClosure3)
        return selected.toSet()
    }

    /** Drops the shown analyses' cards (the answer has no curated analyses to show). */
    fun reset() {
        removeAllViews()
        cards.clear()
    }
}
