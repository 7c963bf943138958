/*
 * Handles a debounced cursor-position event from a BackPressFocusLossEditText and picks which
 * listener callback to fire. It keeps no state of its own and reads and writes the edit text's
 * last selection and tag lists. When no suggestions are stored, it passes on the text before the
 * cursor. Otherwise, for a collapsed cursor, it finds the recognised tags in the text, derives the
 * span being typed, and either requests suggestions or reports onConnectionLost.
 */
package ai.cuddle.custom

import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.autosuggest.Item
import android.util.Log
import io.reactivex.functions.Consumer

class SelectionChangeConsumer(private val editText: BackPressFocusLossEditText) : Consumer<Any> {
    override fun accept(t: Any?) {
        LoggerUtility.logInfo(editText.TAG, "New text after " + editText.DEBOUNCE_TIME + " ms is " + editText.text + " ")
        // The event must be a CursorPositions, and any other type throws ClassCastException here.
        val cursorPositions = t as BackPressFocusLossEditText.CursorPositions
        val selectionStart = cursorPositions.selStart
        val selectionEnd = cursorPositions.selEnd
        Log.d(editText.TAG, "--------------------------------------------------------------------------")
        // Work happens only when both start and end differ from the recorded values. A move that
        // changes just one of them skips straight to recording the new positions.
        if (editText.lastSelStart != selectionStart && editText.lastSelEnd != selectionEnd) {
            if (editText.autoSuggestItems.isEmpty()) {
                Log.d(editText.TAG, "Autosuggest list is empty")
                val activeText = StringBuilder(editText.text.toString())
                if (activeText.length >= selectionStart) {
                    val activeWord = activeText.substring(0, selectionStart)
                    if (editText.autoSuggestEnabled) {
                        editText.callbackListener?.onSuggestionsReceived(activeWord, editText.text.toString(), editText.text.toString(), selectionStart, editText.autoSuggestItems)
                    }
                }
                editText.lastSelStart = selectionStart
                editText.lastSelEnd = selectionEnd
                return
            }
            // A selected range with stored suggestions fires no callback, so only a collapsed
            // cursor is processed.
            if (selectionStart == selectionEnd) {
                Log.d(editText.TAG, "Cursor is at the end " + (selectionStart == editText.text?.length))
                Log.d(editText.TAG, "Stored Autosuggest words are available " + editText.autoSuggestItems)
                Log.d(editText.TAG, "Text is " + editText.text)

                // spanStartAt ends as the start of the text being typed. tagEndAt is where the
                // next search begins, so tags match left to right and a repeated tag resolves to
                // its next occurrence. Example: for "sales by region" with tags "sales" and
                // "region" and the cursor at 12, "sales" sets tagEndAt to 5. "region" is then
                // found at 9, and 12 lies in 9..15, so spanStartAt becomes 9.
                var spanStartAt = 0
                var tagEndAt = 0
                val text = StringBuilder(editText.text)

                editText.updateAutoSuggestItems(text)
                Log.e(editText.TAG, "All word tags are " + editText.filteredItems)
                for (tag in editText.filteredItems) {
                    // Curated-analysis items are matched by their text, and all other items by
                    // their label.
                    val currentTag = (if (tag.category == "CURATED_ANALYSIS") tag.text else tag.label).toString()
                    val tagLastIndex = text.indexOf(currentTag, tagEndAt)
                    if (tagLastIndex >= 0) {
                        if (selectionStart > tagLastIndex) {
                            tagEndAt = tagLastIndex + currentTag.length
                            if (tagLastIndex <= selectionStart && selectionStart <= tagEndAt) {
                                spanStartAt = tagLastIndex
                            }
                        } else if (selectionStart > tagEndAt) {
                            spanStartAt = tagEndAt + 1
                        }
                    } else {
                        // A tag no longer found after tagEndAt is marked unidentified, and the
                        // count comparison below relies on this.
                        tag.category = editText.unidentifiedCategory
                    }
                }

                var startIndex = spanStartAt
                // With no span start found and the cursor at the end, an unidentified last item is
                // taken to fill the tail of the text. For "sales reg" with label "reg", startIndex
                // is 9 - 3 = 6.
                if (spanStartAt == 0 && selectionStart == editText.text?.length && editText.filteredItems.isNotEmpty()) {
                    val lastTag = editText.filteredItems.last()
                    if (lastTag.category == editText.unidentifiedCategory) {
                        val unresolvedText: String? = lastTag.label
                        val lastTagSize: Int = unresolvedText?.length ?: 0
                        startIndex = text.length - lastTagSize
                    }
                }

                val text2Match = editText.text.toString()

                val tagFilteredListSize: Int = editText.filteredItems.size
                val filteredList: MutableList<Item> = ArrayList<Item>()

                for (autoSuggestData: Item in editText.filteredItems) {
                    if (autoSuggestData.category !=
                        editText.unidentifiedCategory) {
                        // Keep only recognized tags
                        filteredList.add(autoSuggestData)
                    }
                }

                val originalListSize: Int = filteredList.size

                val activeSpan = if (tagFilteredListSize != originalListSize) { // if number of total tags are not equal to number of originally recognized tags than the user must be typing
                    text2Match.substring(startIndex, selectionStart)
                } else {
                    ""
                }

                if (editText.autoSuggestEnabled) {
                    var lastResolvedEntity: Item? = null
                    if (!editText.filteredItems.isNullOrEmpty()) {
                        lastResolvedEntity = editText.filteredItems.last
                    }
                    // A trailing "UNIDENTIFIED" item is passed over in favour of the item before
                    // it, when there is one.
                    if (lastResolvedEntity != null && lastResolvedEntity.category == "UNIDENTIFIED" && editText.filteredItems.size > 1) {
                        lastResolvedEntity = editText.filteredItems.get(editText.filteredItems.size - 2)
                    }

                    LoggerUtility.logInfo(editText.TAG, "Last resolved entity is " + lastResolvedEntity + " and active span is " + activeSpan)

                    // A typed span wins first. Next, a curated analysis of type
                    // ALL_BO_OF_ATTRIBUTE requests suggestions with an empty span. Every other
                    // case ends in onConnectionLost.
                    if (activeSpan.isNotEmpty()) {
                        editText.callbackListener?.onSuggestionsReceived(activeSpan, activeSpan, text2Match, selectionStart, editText.autoSuggestItems)
                    } else if (lastResolvedEntity != null && lastResolvedEntity.category == "CURATED_ANALYSIS" && lastResolvedEntity.type != null && lastResolvedEntity.type == "ALL_BO_OF_ATTRIBUTE") {
                        editText.callbackListener?.onSuggestionsReceived("", "", text2Match, selectionStart, editText.autoSuggestItems)
                    } else {
                        editText.callbackListener?.onConnectionLost()
                    }
                } else {
                    editText.callbackListener?.onConnectionLost()
                }
            }
        }
        // Reached on every path except the empty-list branch, which records the positions itself
        // before returning.
        editText.lastSelStart = selectionStart
        editText.lastSelEnd = selectionEnd
        Log.d(editText.TAG, "Selection start is " + selectionStart + " and selection end is " + selectionEnd)
    }
}
