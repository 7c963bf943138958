/*
 * A bottom sheet lists an answer's option strings as icon-and-text rows built with
 * PopupMenuUtility. On creation it tells the listener the menu opened. If the first row is the
 * follow option, it asks the backend whether the answer can be followed, and FollowCheckConsumer
 * handles the reply (0 for success, 1 for error). A row tap closes the sheet and passes the chosen
 * text to onAnswerMenuAction. The same menuItems list goes to both listener calls.
 */
package ai.cuddle.fragments

import ai.cuddle.databinding.FragmentAnsweroptionsListDialogBinding
import ai.cuddle.databinding.FragmentAnsweroptionsListDialogItemBinding
import ai.cuddle.fragments.callbacks.OnShowMoreFragmentInteractionListener
import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.follow.CanFollowRequestWithFollowId
import ai.cuddle.models.follow.DataForCanFollow
import ai.cuddle.service.IAskService
import ai.cuddle.sift.R
import ai.cuddle.utils.CustomMenuItem
import ai.cuddle.utils.PopupMenuUtility
import ai.cuddle.utils.Utility
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The options of an answer card (follow, add to or remove from a board, edit...). When the first
 * option is the follow one, whether the answer can be followed is asked first.
 */
class AnswerOptionsListDialogFragment : BottomSheetDialogFragment() {

    /**
     * Filled from options only while empty. A caller that fills it before showing has options
     * ignored.
     */
    val menuItems: ArrayList<CustomMenuItem> = ArrayList()

    var followId: String? = null

    var adapter: OptionsAdapter? = null

    var answerDomain: AnswerDomain? = null

    var source: String? = null

    var listener: OnShowMoreFragmentInteractionListener? = null

    /**
     * Set only through newInstance.
     */
    private var options: List<String> = emptyList()

    private var disposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener given by the caller is kept; otherwise the host context is used if it
        // implements the interface.
        if (listener == null) {
            listener = context as? OnShowMoreFragmentInteractionListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAnsweroptionsListDialogBinding.inflate(inflater, container, false)
        binding.list.layoutManager = LinearLayoutManager(context)
        // The guard stops rows doubling when the view is created again, since menuItems outlives
        // the view.
        if (menuItems.isEmpty()) {
            options.forEach { option ->
                menuItems.add(
                    CustomMenuItem(
                        PopupMenuUtility.getIcon(context, option), option, null,
                        PopupMenuUtility.getBadge(context, option)
                    )
                )
            }
        }
        adapter = OptionsAdapter()
        binding.list.adapter = adapter
        // Called only when there is an answer, and before the follow check starts.
        answerDomain?.let { listener?.onAnswerMenuOpened(it, menuItems, source, followId) }
        // The check runs only when the first row's text equals the follow string, so option order
        // matters; open() puts follow first.
        if (menuItems.isNotEmpty() && menuItems[0].value == getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_FOLLOW)) {
            checkFollow()
        }
        return binding.root
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    private fun checkFollow() {
        // The follow id comes from answerDomain, the same value newInstance stores in followId.
        val request = CanFollowRequestWithFollowId(
            userID = Utility.getUserId(requireContext()),
            data = DataForCanFollow(answerDomain?.followId)
        )
        // The one subscription is kept so onDestroyView can dispose it.
        disposable = Utility.getRestClient().create(IAskService::class.java).checkCanFollowWithId(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FollowCheckConsumer(this, 0), FollowCheckConsumer(this, 1))
    }

    inner class OptionsAdapter : RecyclerView.Adapter<OptionsAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: FragmentAnsweroptionsListDialogItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(FragmentAnsweroptionsListDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = menuItems[position]
            holder.binding.image.setImageDrawable(item.icon)
            holder.binding.text.text = item.value
            holder.binding.subtitle.text = item.label
            /**
             * A row whose label is null or empty shows no subtitle line.
             */
            holder.binding.subtitle.visibility = if (item.label.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.itemView.setOnClickListener {
                // The sheet is dismissed first, then the listener gets the chosen text. Without an
                // answer, nothing is sent.
                dismiss()
                answerDomain?.let { domain -> listener?.onAnswerMenuAction(domain, menuItems, item.value, source, followId) }
            }
        }

        override fun getItemCount(): Int = menuItems.size
    }

    companion object {

        /** The sheet for an answer's options, each an option text that PopupMenuUtility gives an icon and subtitle. */
        fun newInstance(answerDomain: AnswerDomain, options: List<String>, source: String?): AnswerOptionsListDialogFragment {
            val fragment = AnswerOptionsListDialogFragment()
            fragment.answerDomain = answerDomain
            fragment.source = source
            fragment.followId = answerDomain.followId
            fragment.options = options
            return fragment
        }

        /** Opens the options of [answerDomain], following it and adding it to a board, over the screen of [context]. */
        @JvmStatic
        fun open(context: Context, answerDomain: AnswerDomain, source: String) {
            var host = context
            // Peels ContextWrapper layers until a FragmentActivity appears. A themed context
            // wrapping the activity is unwrapped once. If none is found, nothing opens.
            while (host !is FragmentActivity && host is ContextWrapper) host = host.baseContext
            val activity = host as? FragmentActivity ?: return
            // Follow comes first, so the sheet runs its follow check.
            val options = listOf(
                activity.getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_FOLLOW),
                activity.getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_ADD_TO_BOARD)
            )
            newInstance(answerDomain, options, source).show(activity.supportFragmentManager, "ANSWER_OPTIONS")
        }
    }
}
