/*
 * Shows either a short or a full list of suggestions, plus a single toggle row at the end when the
 * full list is longer. setItems always resets the display to the short list. The toggle row's
 * label reflects which list is on screen, and taps on it go to a DispatchingClickListener that
 * holds this adapter.
 */
package ai.cuddle.adapters

import ai.cuddle.adapters.holders.RecentQuestionHolder
import ai.cuddle.models.autosuggest.Item
import ai.cuddle.sift.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Autosuggest entries for the question being typed: the first few ([primaryItems]) and, after the
 * "More" row, all of them ([secondaryItems]); [shownItems] is the set on screen. A tap on an entry
 * goes to [callback].
 */
class AutoSuggestAdapter(
    var context: Context,
    var callback: (Item) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var primaryItems: List<Item> = emptyList()
    var secondaryItems: List<Item> = emptyList()
    var shownItems: List<Item> = emptyList()

    fun setItems(items: List<Item>, primaryCount: Int) {
        secondaryItems = items
        // If primaryCount is larger than the list, everything is taken and no toggle row appears.
        // For example, 8 items with primaryCount 3 show 3 entries plus a More row.
        primaryItems = items.take(primaryCount)
        shownItems = primaryItems
        notifyDataSetChanged()
    }

    private val hasToggle: Boolean get() = secondaryItems.size > primaryItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RecentQuestionHolder(LayoutInflater.from(context).inflate(R.layout.recent_question_items, parent, false))

    /**
     * The toggle row sits at index shownItems.size, right after the entries.
     */
    override fun getItemCount(): Int = shownItems.size + if (hasToggle) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val textView = (holder as RecentQuestionHolder).questionText
        if (position == shownItems.size) {
            textView.setText(
                if (shownItems == secondaryItems) R.string.ASK_SCREEN_SUGGESTED_QUESTIONS_LESS
                else R.string.ASK_SCREEN_SUGGESTED_QUESTIONS_MORE
            )
            textView.setOnClickListener(DispatchingClickListener(this))
        } else {
            val item = shownItems[position]
            // The item's label is shown when it has one, otherwise its raw text.
            textView.text = item.label ?: item.text
            textView.setOnClickListener { callback(item) }
        }
    }
}
