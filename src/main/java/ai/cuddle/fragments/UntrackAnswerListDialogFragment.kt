/*
 * Shows, in a dialog, the boards that hold an answer as rows of a vertical RecyclerView backed by
 * UntrackAdapter, whose items list is filled in from outside. Each row shows a board name and a
 * remove button that is visible only while the item is selected. Both row clicks and button clicks
 * go to listener objects built with the row's position and this dialog. Removals go through
 * startRemoval, which remembers each removal id in deletingIds and posts a sticky UntrackEvent on
 * the default EventBus.
 */
package ai.cuddle.fragments

import ai.cuddle.adapters.DispatchingClickListener
import ai.cuddle.databinding.FragmentUntrackListDialogBinding
import ai.cuddle.databinding.UntrackListDialogItemBinding
import ai.cuddle.event.wrapper.UntrackEvent
import ai.cuddle.models.AnswerDomain
import ai.cuddle.sift.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus

/**
 * Lists the boards that hold an answer; tapping a board shows its remove button, which removes the
 * answer from that board ([ListItemClickListener], [OptionClickListener]).
 */
class UntrackAnswerListDialogFragment : DialogFragment() {

    /** A board holding the answer; [remUpId] identifies the removal. */
    data class UntrackItem(val trackName: String?, val remUpId: String?, var isSelected: Boolean = false)

    /**
     * Not read anywhere in this class.
     */
    var source: String? = null
    var insightId: String? = null
    var answerDomain: AnswerDomain? = null
    /**
     * Removal ids already posted; startRemoval checks it so the same id is posted at most once per
     * dialog instance.
     */
    val deletingIds = mutableListOf<String>()
    val selectedTrackNames = mutableListOf<String>()
    /**
     * Returns the same list object as selectedTrackNames, typed as a read-only List.
     */
    val selectedTrackboards: List<String> get() = selectedTrackNames
    /**
     * Created with the dialog, so its items outlive view recreation in onCreateView.
     */
    val adapter = UntrackAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentUntrackListDialogBinding.inflate(inflater, container, false)
        binding.listview.layoutManager = LinearLayoutManager(context)
        binding.listview.adapter = adapter
        binding.closeLayout.setOnClickListener(DispatchingClickListener(this))
        return binding.root
    }

    /** Posts the removal of the answer from [item]'s board once its remove button was pressed. */
    fun startRemoval(item: UntrackItem) {
        // A null removal id ends the call with nothing posted.
        val id = item.remUpId ?: return
        if (deletingIds.contains(id)) return
        deletingIds.add(id)
        // A sticky post stays on the bus, so a subscriber that registers later still receives it.
        // The event carries the board name, not remUpId.
        EventBus.getDefault().postSticky(UntrackEvent(insightId, item.trackName, answerDomain))
    }

    class ViewHolder(val binding: UntrackListDialogItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val removeButton: Button = binding.answerUntrackBtn
    }

    class UntrackAdapter(private val dialog: UntrackAnswerListDialogFragment) : RecyclerView.Adapter<ViewHolder>() {
        var items: MutableList<UntrackItem> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(UntrackListDialogItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.untrack_list_dialog_item, parent, false)))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.binding.questionText.text = item.trackName
            // The null check lets trackName be smart-cast for the lookup. Each rebind of a
            // selected board calls startRemoval again, which deletingIds then ignores.
            if (item.trackName != null && dialog.selectedTrackNames.contains(item.trackName)) {
                dialog.startRemoval(item)
            }
            holder.removeButton.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            // The listeners keep the position from bind time until the row is bound again.
            holder.itemView.setOnClickListener(ListItemClickListener(holder, this, position, dialog))
            holder.removeButton.setOnClickListener(OptionClickListener(dialog, this, position))
        }

        override fun getItemCount(): Int = items.size
    }
}
