/*
 * Shows topic elements as a bottom-sheet list that the user can filter by title and tap to pick
 * one. The caller sets topicElements before the view is created, because onViewCreated builds the
 * first adapter from it. Each search edit builds a new filtered list and adapter and records it in
 * shownTopicElements. A tap maps the row position to that list, or to the full list if no search
 * has run. It then reports the element to the listener found in onAttach and dismisses the sheet.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.StringBuilderFactory
import ai.cuddle.activities.InteractiveTextColorizer
import ai.cuddle.custom.DividerDecorator
import ai.cuddle.databinding.FragmentMeasureinterpretationListDialogBinding
import ai.cuddle.databinding.FragmentMeasureinterpretationListDialogItemBinding
import ai.cuddle.models.query.interpretation.elements.curatedAnalysis.TopicElement
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

/**
 *
 * A fragment that shows a list of items as a modal bottom sheet.
 */
class TopicInterpretationListDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    lateinit var binding: FragmentMeasureinterpretationListDialogBinding

    /**
     * Full list supplied by the caller; the search filter asserts it non-null, so typing while it
     * is null throws.
     */
    var topicElements: List<TopicElement>? = null

    var listener: onTopicInterpretationChange? = null

    /**
     * Last filtered list. Clicked positions are resolved against it so they match the rows on
     * screen.
     */
    private var shownTopicElements: List<TopicElement>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the host context; if the chosen object does not
        // implement the interface, the cast throws.
        listener = if (parentFragment != null) {
            parentFragment as onTopicInterpretationChange?
        } else {
            context as onTopicInterpretationChange?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMeasureinterpretationListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        listener = null
        // Cleared on detach so clicks after that reach no stale host.
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // The sheet content's parent is the view the bottom-sheet behavior is attached to; forcing
        // it expanded shows the whole list instead of the peek height.
        val parent = view?.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.title.visibility = View.VISIBLE
        binding.title.text = resources.getString(R.string.ASK_SCREEN_CHANGE_TOPIC_SCREEN_TITLE)
        binding.searchBar.visibility = View.VISIBLE
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = MeasureInterpretationAdapter(topicElements)
        binding.list.addItemDecoration(DividerDecorator(context))
        binding.searchCount.visibility = View.GONE
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Case-insensitive substring match using the default locale; elements with a null
                // displayTitle never match. With titles "Sales", null and "Cost", an empty query
                // keeps 2 elements and "co" keeps only "Cost".
                var filteredList = topicElements!!.filter { it.displayTitle?.lowercase(Locale.getDefault())?.contains(s.toString().lowercase(Locale.getDefault())) ?: false } as MutableList<TopicElement>
                binding.searchCount?.visibility = View.VISIBLE
                // Picks the singular only for exactly one match: 1 gives "1 result", while 0 or 3
                // give "0 results" or "3 results".
                if (filteredList.size == 1) {
                    binding.searchCount?.text = StringBuilderFactory.newBuilder("")
                            .append(filteredList.size)
                            .append(" result")
                            .toString()
                } else {
                    binding.searchCount?.text = StringBuilderFactory.newBuilder("")
                            .append(filteredList.size)
                            .append(" results")
                            .toString()
                }
                shownTopicElements = filteredList
                binding.list.adapter = MeasureInterpretationAdapter(filteredList)
                binding.bottomSheetText.visibility = View.GONE
                // An empty query hides the count and shows the bottom-sheet text again, but the
                // list still shows the filtered result of all titled elements.
                if (s.toString().isEmpty()) {
                    binding.searchCount.visibility = View.GONE
                    binding.bottomSheetText.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * The click listener is attached once per holder; the row position is read only when the click
     * happens.
     */
    inner class ViewHolder constructor(binding: FragmentMeasureinterpretationListDialogItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        val titleView: TextView = binding.text

        init {
            titleView.setOnClickListener(ItemClickListener(this@TopicInterpretationListDialogFragment, this))
        }
    }

    inner class MeasureInterpretationAdapter internal constructor(
            private val topicElements: List<TopicElement>?
    ) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolder(
                    FragmentMeasureinterpretationListDialogItemBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                    )
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ViewHolder
            viewHolder.titleView.text = topicElements?.get(position)?.displayTitle

            // Only the row at position 0 gets the interactive colour and trailing arrow. The else
            // branch resets colour and drawable so recycled holders lose that styling.
            if (position == VIEW_HOLDER_DEFAULT_VIEW_TYPE) {
                // Uses the theme tokens when present, otherwise the bundled accent colour and blue
                // arrow.
                if (AskApplication.getTokens2() != null){
                    InteractiveTextColorizer.applyInteractiveTextColor(viewHolder.titleView)
                    val drawable = ContextCompat.getDrawable(AskApplication.context, R.drawable.ic_arrow)
                    // Tints the arrow by multiplying it with the parsed iconInteractive colour.
                    drawable?.setColorFilter(
                        Utility.parseColor(AskApplication.getTokens2()!!.iconInteractive),
                        PorterDuff.Mode.MULTIPLY)
                    viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        drawable,
                        null)
                } else{
                    viewHolder.titleView.setTextColor(ContextCompat.getColor(AskApplication.context, R.color.colorAccent))
                    viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(AskApplication.context, R.drawable.ic_arrow_blue),
                        null)
                }
            } else {
                viewHolder.titleView.setTextColor(ContextCompat.getColor(AskApplication.context, R.color.ink))
                viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null)
            }
        }

        override fun getItemCount(): Int {
            // A null list yields zero rows.
            return topicElements?.size ?: 0
        }
    }

    companion object {
        private const val VIEW_HOLDER_DEFAULT_VIEW_TYPE = 0
    }

    interface onTopicInterpretationChange {
        /**
         * The item can be null when the clicked position has no element.
         */
        fun onTopicSelected(item: TopicElement?)
    }

    private class ItemClickListener(
        private val fragment: TopicInterpretationListDialogFragment,
        private val viewHolder: ViewHolder
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // Can be RecyclerView.NO_POSITION (-1) if the holder is no longer bound; getOrNull
            // then gives null to the listener.
            val position = viewHolder.bindingAdapterPosition
            Utility.hideKeyboard(fragment.context, view.windowToken)
            fragment.listener?.onTopicSelected((fragment.shownTopicElements ?: fragment.topicElements)?.getOrNull(position))
            // Dismisses only after the listener has been told, so the host receives the choice
            // first.
            fragment.dismiss()
        }
    }
}
