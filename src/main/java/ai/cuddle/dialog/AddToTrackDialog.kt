/*
 * Shows the user's trackboards for one answer, and its inputs arrive by sticky event rather than
 * by arguments. onStart registers with EventBus, which delivers any pending AddToTrackDialogEvent,
 * and subscribes to the user-config stream so that each emission rebuilds the list; onStop undoes
 * both. The event fills source, answerDomain and trackedInsights. showBoards reads these fields to
 * decide the checks, and askNewBoardName forwards them.
 */
package ai.cuddle.dialog

import ai.cuddle.AskApplication
import ai.cuddle.databinding.AddToTrackboardDialogFragmentBinding
import ai.cuddle.event.wrapper.AddToTrackDialogEvent
import ai.cuddle.event.wrapper.CreateTrackDialogEvent
import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.tracks.TrackedInsightMetadata
import ai.cuddle.models.user.info.UserConfig
import ai.cuddle.sift.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lists the user's trackboards with a check for those holding the answer: checking one adds the
 * answer (or the bulk selection) to it, unchecking removes it ([DialogRowClickListener]); the
 * bottom row opens [CreateTrackboardDialog] for a new board.
 */
class AddToTrackDialog : DialogFragment() {

    /** A board of the list; [isTracked] when it already holds the answer. */
    data class TrackboardItem(val trackboardId: String?, val trackboardName: String?, val isTracked: Boolean)

    /**
     * These fields stay empty until onAddToTrackDialogEvent runs. Before that, showBoards finds no
     * insight ID and checks no board.
     */
    var source: String? = null
    var answerDomain: AnswerDomain? = null
    var trackedInsights: Set<TrackedInsightMetadata> = emptySet()
    private var binding: AddToTrackboardDialogFragmentBinding? = null
    private var subscription: Disposable? = null
    private val adapter = TrackboardNamesAdapter(this)

    /**
     * binding stays null until this method runs, and showBoards skips the count while it is null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = AddToTrackboardDialogFragmentBinding.inflate(inflater, container, false)
        binding = created
        created.trackboardList.layoutManager = LinearLayoutManager(context)
        created.trackboardList.adapter = adapter
        created.backIcon.setOnClickListener { dismiss() }
        created.buttonRow.setOnClickListener { askNewBoardName() }
        return created.root
    }

    override fun onStart() {
        super.onStart()
        // Registering delivers any sticky event at once. The check avoids the error EventBus
        // raises when the same subscriber registers a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        subscription = AskApplication.userConfigSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showBoards(it) }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        subscription?.dispose()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAddToTrackDialogEvent(event: AddToTrackDialogEvent) {
        // The event is removed so that it is not delivered again on the next onStart.
        EventBus.getDefault().removeStickyEvent(event)
        source = event.source
        answerDomain = event.pillsDomain
        trackedInsights = event.insightSet
        // showBoards is re-run once here, because the new answer changes which boards are checked.
        AskApplication.userConfigSubject.firstElement().subscribe { showBoards(it) }
    }

    private fun showBoards(userConfig: UserConfig) {
        // Locked boards are dropped and the rest are ordered by sortID. A board is checked when
        // any of its insights has the answer's insight ID. For example, with answer X, boards A
        // (sortID 2), B (sortID 1, holding X) and a locked C give B checked, then A unchecked, and
        // a count of 2. A null ID leaves every row unchecked, and null trackboards leave no rows
        // at all.
        val insightId = answerDomain?.response?.insightID
        adapter.items = userConfig.trackboards.orEmpty().filter { !it.locked }.sortedBy { it.sortID }.map { board ->
            TrackboardItem(board.id, board.name, insightId != null && board.insights?.any { it.insightID == insightId } == true)
        }
        adapter.notifyDataSetChanged()
        binding?.countText?.text = adapter.items.size.toString()
    }

    private fun askNewBoardName() {
        // The manager is read before dismiss() so that the new dialog can still be shown on it
        // while this one is being removed.
        val manager = parentFragmentManager
        dismiss()
        val dialog = CreateTrackboardDialog()
        dialog.setStyle(STYLE_NO_TITLE, R.style.MyAppDialog)
        dialog.show(manager, "dialog")
        // The event is posted sticky, so the new dialog receives it whenever it registers, even if
        // that happens after this post. A null source is sent as an empty string.
        EventBus.getDefault().postSticky(CreateTrackDialogEvent(answerDomain, source ?: "", true, trackedInsights))
    }

    class TrackboardNameViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val radioButton: CheckBox = view.findViewById(R.id.radioButton)
        val title: TextView = view.findViewById(R.id.title)
    }

    class TrackboardNamesAdapter(val dialog: AddToTrackDialog) : RecyclerView.Adapter<TrackboardNameViewHolder>() {
        var items: List<TrackboardItem> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackboardNameViewHolder =
            TrackboardNameViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.add_to_trackboard_row, parent, false))

        /**
         * The listener is replaced on every bind, built from this adapter, the holder and the
         * bound position.
         */
        override fun onBindViewHolder(holder: TrackboardNameViewHolder, position: Int) {
            holder.title.text = items[position].trackboardName
            holder.radioButton.isChecked = items[position].isTracked
            holder.itemView.setOnClickListener(DialogRowClickListener(this, holder, position))
        }

        override fun getItemCount(): Int = items.size
    }
}
