package ai.cuddle.custom.curatedanalysis

import ai.cuddle.models.tracks.TrackedInsightMetadata
import ai.cuddle.models.tracks.Tracks
import ai.cuddle.sift.R

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

/**
 * One curated analysis of an answer: its title and, while selection is on, a check box that marks
 * it for adding to a trackboard. A click on the card shows the analysis through the listener.
 */
class CuratedAnalysisCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Turning selection off also unchecks the card, so getSelected then returns null and no
     * earlier choice carries into a new selection round.
     */
    var isSelectionEnabled: Boolean = false
        set(value) {
            field = value
            selectCheckBox.visibility = if (value) VISIBLE else GONE
            if (!value) {
                isCardSelected = false
                selectCheckBox.isChecked = false
            }
        }
    /**
     * Changed only inside this class, by toggleSelected and by switching selection off.
     */
    var isCardSelected: Boolean = false
        private set
    var tracks: Tracks? = null
    var listener: (Tracks) -> Unit = CuratedAnalysisCardViewListenerClosure

    val titleText: TextView = TextView(context)
    val selectCheckBox: CheckBox = CheckBox(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        titleText.setTextColor(ContextCompat.getColor(context, R.color.ink))
        // Zero width with weight 1 gives the title all the space the check box leaves.
        addView(titleText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        selectCheckBox.visibility = GONE
        addView(selectCheckBox)
        selectCheckBox.setOnClickListener(CuratedAnalysisClickListener(this, 1))
        setOnClickListener(CuratedAnalysisClickListener(this, 0))
    }

    fun bind(tracks: Tracks, listener: (Tracks) -> Unit) {
        this.tracks = tracks
        this.listener = listener
        titleText.text = tracks.customTitle ?: tracks.query?.label
    }

    /**
     * With selection on, a click flips the mark. Otherwise it opens the analysis through listener,
     * and it does nothing while no tracks are bound.
     */
    fun toggleSelected() {
        if (isSelectionEnabled) {
            isCardSelected = !isCardSelected
            selectCheckBox.isChecked = isCardSelected
        } else {
            tracks?.let { listener(it) }
        }
    }

    /** The tracked-insight entry of this analysis when it is selected, else null. */
    fun getSelected(): TrackedInsightMetadata? {
        val tracks = tracks ?: return null
        if (!isCardSelected) return null
        // Uses the query's insight id when the tracks carry none; the id can still be null.
        return TrackedInsightMetadata(insightId = tracks.insightID ?: tracks.query?.insightID).also { it.track = tracks }
    }
}
