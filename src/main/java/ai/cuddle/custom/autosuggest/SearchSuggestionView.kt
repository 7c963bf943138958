package ai.cuddle.custom.autosuggest

import ai.cuddle.adapters.AutoSuggestAdapter
import ai.cuddle.models.autosuggest.Item
import ai.cuddle.models.autosuggest.Search
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The Ask screen's list of the autosuggest entries the websocket answered with for the question
 * being typed; a tap on an entry goes to [callback].
 */
class SearchSuggestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    var callback: (Item) -> Unit = {}

    private val suggestionAdapter = AutoSuggestAdapter(context) { item -> callback(item) }

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = suggestionAdapter
    }

    fun showSearch(search: Search) {
        suggestionAdapter.setItems(search.data ?: emptyList(), PRIMARY_COUNT)
    }

    companion object {
        const val PRIMARY_COUNT = 5
    }
}
