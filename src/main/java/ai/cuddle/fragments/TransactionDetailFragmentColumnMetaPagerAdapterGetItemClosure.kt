/*
 * Handles a chosen entity string by logging a "Question Asked" event from "Available Data",
 * dismissing the fragment, then passing the entity to voiceDialogCallbacks if set.
 */
package ai.cuddle.fragments

import ai.cuddle.analytics.AnalyticsHelper

internal class TransactionDetailFragmentColumnMetaPagerAdapterGetItemClosure(private val fragment: TransactionDetailFragment) : (String) -> Unit {
    override fun invoke(entity: String) {
        AnalyticsHelper.Companion.trackMixpanelEvent("Question Asked", AnalyticsHelper.Companion.pairsToJson(*arrayOf(Pair("From", "Available Data"))))
        fragment.dismiss()
        fragment.voiceDialogCallbacks?.onQuestionAsked(entity)
    }
}
