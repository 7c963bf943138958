/*
 * Lays out a trackboard card as a vertical stack built in code: title, answer text, loading
 * indicator, a status message and an actions row with an options button and its label. render
 * fills these from a Tracks entry each time the card is bound, wires the options button and the
 * card click, and for a track with an insight id starts a coroutine on the main dispatcher,
 * keeping its Job in statusJob. handleClick opens the bound track's answer, and detaching from the
 * window cancels the running job.
 */
package ai.cuddle.custom.tracks

import ai.cuddle.converters.Converters
import ai.cuddle.fragments.TrackFragmentNew
import ai.cuddle.models.tracks.Tracks
import ai.cuddle.sift.R
import ai.cuddle.views.ITrackboardView
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One card of a trackboard: the answer's title and value, its download state
 * (loading indicator, download prompt, coloured background) and an options button.
 */
class TrackedCardView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The row of card actions; [layout] is its root. */
    class ActionsRow(val layout: LinearLayout, val optionsButton: ImageView)

    val cardContainer: LinearLayout = this
    val titleView = TextView(context)
    val answerView = TextView(context)
    val loadingIndicator = ProgressBar(context)
    val downloadView = TextView(context)
    val actionsRow = ActionsRow(LinearLayout(context), ImageView(context))

    /**
     * Nullable and starts true; render sets it false while selection is on or while the track has
     * no answer.
     */
    var clickEnabled: Boolean? = true
    private var track: Tracks? = null
    private var trackboardView: ITrackboardView? = null
    /**
     * At most one status job per card: render cancels the previous one before starting another, so
     * a rebound card stops updating for its old track.
     */
    private var statusJob: Job? = null

    init {
        orientation = VERTICAL
        // 16dp converted to pixels with the screen density, for example 48px at density 3.0, used
        // on all four sides.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(titleView)
        addView(answerView)
        addView(loadingIndicator)
        // The status message starts as the loading text; render replaces it with the no-data text
        // only when there is no answer and no load in progress.
        downloadView.text = context.getString(R.string.CARD_LOADING_MESSAGE)
        addView(downloadView)
        actionsRow.layout.gravity = Gravity.END
        actionsRow.optionsButton.setImageResource(R.drawable.ic_more)
        actionsRow.layout.addView(actionsRow.optionsButton)
        actionsRow.layout.addView(TextView(context).apply { setText(R.string.ICON_LABEL_MORE) })
        addView(actionsRow.layout)
    }

    fun render(
        track: Tracks,
        index: Int,
        listener: TrackFragmentNew.OnTrackFragmentInteractionListener?,
        isSelectable: Boolean,
        boardId: String?,
        isReadOnly: Boolean,
        trackboardView: ITrackboardView,
        isCompact: Boolean,
        columnCount: Int,
        trackboardId: String
    ) {
        this.track = track
        this.trackboardView = trackboardView
        // For example, a card that is not selectable and has an answer is clickable; a selectable
        // card, or one with a null answer, is not.
        clickEnabled = !isSelectable && track.answer != null
        titleView.text = track.customTitle ?: track.query?.label ?: ""
        titleView.visibility = if (track.hideTitle) View.GONE else View.VISIBLE
        // The answer line prefers periodDisplayTitle over message and is hidden when there is no
        // answer.
        answerView.text = track.answer?.let { it.periodDisplayTitle ?: it.message } ?: ""
        answerView.visibility = if (track.answer != null) View.VISIBLE else View.GONE
        // isLoadingDoc is a nullable Boolean, so null counts as not loading here and shows the
        // no-data text.
        if (track.answer == null && track.isLoadingDoc != true) {
            downloadView.text = context.getString(R.string.CARD_NO_DATA_MESSAGE)
        }
        actionsRow.layout.visibility = if (isReadOnly) View.GONE else View.VISIBLE
        // The options button and the card click are rewired on every render so they refer to the
        // current track, index and trackboard.
        actionsRow.optionsButton.setOnClickListener(AskCompletionAction(true, listener, track, track.insightID, trackboardId))
        setOnClickListener(TrackedCardClickListener(this, index, 0))
        loadingIndicator.visibility = if (track.isLoadingDoc == true) View.VISIBLE else View.GONE
        downloadView.visibility = if (track.answer == null) View.VISIBLE else View.GONE
        // Without an insight id the method stops here and no new status job is started.
        if (track.insightID == null) return
        statusJob?.cancel()
        statusJob = CoroutineScope(Dispatchers.Main).launch(block = TrackedCardViewRenderClosure6(trackboardId, track, this))
    }

    /** Opens the card's answer. */
    fun handleClick() {
        val current = track ?: return
        // fromTrackDB may give null, and then nothing opens; before render has run, track is null
        // and the click does nothing.
        Converters.fromTrackDB(current)?.let { trackboardView?.showDomain(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the status job once the card leaves the window; the next render starts a new one.
        statusJob?.cancel()
    }
}
