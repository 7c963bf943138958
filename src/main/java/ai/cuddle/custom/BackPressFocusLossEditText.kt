/*
 * EditText that pushes each selection change made while it has focus into a PublishSubject,
 * debounced on the main thread and handed to SelectionChangeConsumer. Setting DEBOUNCE_TIME
 * disposes and rebuilds that subscription. Separately, updateAutoSuggestItems narrows
 * autoSuggestItems to those found in the typed text and rebuilds filteredItems as those items in
 * text order, interleaved with UNIDENTIFIED items holding the text typed between and after them.
 */
package ai.cuddle.custom

import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.autosuggest.Item
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class BackPressFocusLossEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs)
{
    var lastSelStart = 0

    var lastSelEnd = 0

    interface IWebsocketCallbacks
    {
        fun onConnectionLost()
        fun onSuggestionsReceived(
            query: String,
            substring: String,
            rawSubQuery: String,
            uniquePointer: Int,
            distinctSearchItems: List<Item>
        )
    }

    val TAG = "BackPressFocusLossEditText"


    data class CursorPositions(var selStart: Int, var selEnd: Int)

    /**
     * The initial value is stored directly, so the setter does not run during construction; only
     * later assignments rebuild the subscription.
     */
    var DEBOUNCE_TIME = 300L
        set(value) {
            field = value
            createTextDisposable()
        }

    val unidentifiedCategory = "UNIDENTIFIED"

    val filteredItems = LinkedList<Item>()
    private var cursorSubject = PublishSubject.create<CursorPositions>()

    var autoSuggestEnabled = false
    private var textDisposable: Disposable? = null

    val autoSuggestItems = LinkedList<Item>()
    var callbackListener: IWebsocketCallbacks? = null

    init
    {
        LoggerUtility.logInfo(TAG, "Init called")

        isCursorVisible = true
        isFocusableInTouchMode = true
        isFocusable = true

        createTextDisposable()
    }

    private fun createTextDisposable()
    {
        LoggerUtility.logInfo(TAG, "createTextDisposable called")

        // Disposes the previous subscription so that two debounce windows never deliver the same
        // cursor stream.
        textDisposable?.dispose()

        // Only the last selection is delivered, once the cursor has been still for the window:
        // with 300 ms, moves at 0, 100 and 200 ms emit once, at about 500 ms.
        textDisposable = cursorSubject
            .debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SelectionChangeConsumer(this))
    }

    /**
     * CURATED_ANALYSIS items are matched by text, all others by label. Items not found in sb are
     * dropped, and the survivors are sorted by where they first occur.
     */
    fun updateAutoSuggestItems(sb: StringBuilder)
    {
        // Filter out the items which are not present in the question text
        val filteredSearchItems = autoSuggestItems.filter { item ->
            val itemString = (if (item.category == "CURATED_ANALYSIS") item.text else item.label).toString()

            sb.indexOf(itemString) >= 0
        }.sortedBy { item ->
            // Keep the items in the order they appear in the question text
            sb.indexOf((if (item.category == "CURATED_ANALYSIS") item.text else item.label).toString())
        }

        // Remove all from the items list
        autoSuggestItems.clear()

        // Add only the filtered items which matched
        autoSuggestItems.addAll(filteredSearchItems)

        // Clear the filtered items list
        filteredItems.clear()

        // End of the previous match; each search starts here so that items are located left to
        // right.
        var lastDelimiterMatched = 0

        autoSuggestItems.forEachIndexed { index, item ->

            val itemString = (if (item.category == "CURATED_ANALYSIS") item.text else item.label).toString()

            val itemStartIndex = sb.indexOf(itemString,lastDelimiterMatched)

            // A gap of one character is treated as a delimiter and skipped. For "show sales by
            // region" with items "sales" and "region", "show" (0..5) and "by" (10..14) become
            // UNIDENTIFIED items.
            if (itemStartIndex >= lastDelimiterMatched && itemStartIndex - lastDelimiterMatched > 1)
            {
                // First typed text
                val firstQueryText = sb.substring(lastDelimiterMatched, itemStartIndex).trim()

                val firstQueryTextItem = Item(unidentifiedCategory, label = firstQueryText, text = firstQueryText)

                filteredItems.add(firstQueryTextItem)
            }

            filteredItems.add(item)

            val last = autoSuggestItems.size - 1

            if (index == last)
            {
                val lastItemEndIndex = itemStartIndex + itemString.length

                // Text typed after the last item, skipping one delimiter character
                if (lastItemEndIndex < sb.length)
                {
                    // Starts one past the item's end to skip the delimiter; the trimmed remainder
                    // may be empty.
                    val lastUnidentifiedText = sb.substring(lastItemEndIndex + 1, sb.length).trim()

                    val lastUnidentifiedTextItem = Item(unidentifiedCategory, label = lastUnidentifiedText, text = lastUnidentifiedText)

                    filteredItems.add(lastUnidentifiedTextItem)
                }
            }

            // The next search starts after this item, so a repeated string matches its next
            // occurrence.
            lastDelimiterMatched = itemStartIndex + itemString.length
        }
    }


    override fun onSelectionChanged(selStart: Int, selEnd: Int)
    {
        super.onSelectionChanged(selStart, selEnd)

        LoggerUtility.logInfo(TAG, "Has focus ${hasFocus()}")

        // Emits only while focused and when the selection differs from the stored lastSelStart and
        // lastSelEnd.
        if (hasFocus() && (lastSelStart != selStart || lastSelEnd != selEnd))
        {
            cursorSubject.onNext(CursorPositions(selStart, selEnd))
        }
    }

    fun setRemovingChar(removingChar: Boolean)
    {

    }

    fun setAutoSuggestEnable(value: Boolean)
    {
        autoSuggestEnabled = value
    }

    companion object
    {
        const val DEFAULT_CURSOR = 0
    }

}
