package ai.cuddle.dialog

import ai.cuddle.AskApplication
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.databinding.AddToTrackboardDialogFragmentBinding
import ai.cuddle.event.wrapper.AddToTrackDialogEvent
import ai.cuddle.event.wrapper.TrackEvent
import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.tracks.TrackedInsightMetadata
import ai.cuddle.models.user.info.UserConfig
import ai.cuddle.service.AddToTrackService
import ai.cuddle.sift.R
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
 * bottom row creates a new board with the answer on it.
 */
class AddToTrackDialog : DialogFragment() {

    /** A board of the list; [isTracked] when it already holds the answer. */
    data class TrackboardItem(val trackboardId: String?, val trackboardName: String?, val isTracked: Boolean)

    var source: String? = null
    var answerDomain: AnswerDomain? = null
    var trackedInsights: Set<TrackedInsightMetadata> = emptySet()
    private var binding: AddToTrackboardDialogFragmentBinding? = null
    private var subscription: Disposable? = null
    private val adapter = TrackboardNamesAdapter(this)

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
        EventBus.getDefault().removeStickyEvent(event)
        source = event.source
        answerDomain = event.pillsDomain
        trackedInsights = event.insightSet
        AskApplication.userConfigSubject.firstElement().subscribe { showBoards(it) }
    }

    private fun showBoards(userConfig: UserConfig) {
        val insightId = answerDomain?.response?.insightID
        adapter.items = userConfig.trackboards.orEmpty().filter { !it.locked }.sortedBy { it.sortID }.map { board ->
            TrackboardItem(board.id, board.name, insightId != null && board.insights?.any { it.insightID == insightId } == true)
        }
        adapter.notifyDataSetChanged()
        binding?.countText?.text = adapter.items.size.toString()
    }

    private fun askNewBoardName() {
        val input = EditText(requireContext())
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.ADD_TO_BOARD_NEW_BOARD)
            .setView(input)
            .setPositiveButton(R.string.ASK_CARD_OPTION_BOTTOMSHEET_ADD_TO_BOARD) { _, _ ->
                val name = input.text.toString().trim()
                if (name.isNotEmpty()) {
                    addToNewBoard(name)
                }
            }
            .setNegativeButton(R.string.ALERT_BTN_CANCEL, null)
            .show()
    }

    private fun addToNewBoard(name: String) {
        AnalyticsHelper.logEventWithDefaults("Add_To_New_Track")
        val intent = Intent(AskApplication.context, AddToTrackService::class.java)
        intent.putExtra("SOURCE", source)
        activity?.startService(intent)
        val domain = answerDomain
        EventBus.getDefault().postSticky(
            if (domain != null) TrackEvent(domain, name, null) else TrackEvent(trackedInsights, name, null)
        )
        dismiss()
    }

    class TrackboardNameViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val radioButton: CheckBox = view.findViewById(R.id.radioButton)
        val title: TextView = view.findViewById(R.id.title)
    }

    class TrackboardNamesAdapter(val dialog: AddToTrackDialog) : RecyclerView.Adapter<TrackboardNameViewHolder>() {
        var items: List<TrackboardItem> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackboardNameViewHolder =
            TrackboardNameViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.add_to_trackboard_row, parent, false))

        override fun onBindViewHolder(holder: TrackboardNameViewHolder, position: Int) {
            holder.title.text = items[position].trackboardName
            holder.radioButton.isChecked = items[position].isTracked
            holder.itemView.setOnClickListener(DialogRowClickListener(this, holder, position))
        }

        override fun getItemCount(): Int = items.size
    }
}
