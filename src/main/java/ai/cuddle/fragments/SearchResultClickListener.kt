/*
 * Turns a click on an available-data search result into a question: when the result has a title,
 * it logs a Question Asked event, closes the transaction detail fragment and passes the title to
 * that fragment's voice dialog callbacks.
 */
package ai.cuddle.fragments

import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.custom.CustomDataOnCuddleSearchResult

import android.view.View

import kotlin.Pair

class SearchResultClickListener(
    private val searchItem: CustomDataOnCuddleSearchResult,
    private val transactionFragment: TransactionDetailFragment, private val action: Int
) : View.OnClickListener {

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // Both branches run the same steps, so every action value behaves alike, and a result with
        // a null title does nothing.
        when (action) {
            0 -> {
                searchItem.title?.let { it ->
                    AnalyticsHelper.trackMixpanelEvent("Question Asked", AnalyticsHelper.pairsToJson(
                        Pair("From", "Available Data")
                    ))
                    // If the voice dialog callback is null, the fragment is still dismissed.
                    transactionFragment.dismiss()
                    transactionFragment.voiceDialogCallbacks?.onQuestionAsked(it)
                }
            }
            else -> {
                searchItem.title?.let { it ->
                    AnalyticsHelper.trackMixpanelEvent("Question Asked", AnalyticsHelper.pairsToJson(
                        Pair("From", "Available Data")
                    ))
                    transactionFragment.dismiss()
                    transactionFragment.voiceDialogCallbacks?.onQuestionAsked(it)
                }
            }
        }
    }
}
