/*
 * Turns an attribute picked in the curated-analysis business-object dialog into a pill. It builds
 * a BusinessObjectQuery from that attribute plus the captured query's period and user, wraps it in
 * a non-period PillsDomain, and passes it with the answer to the fragment's interaction listener.
 */
package ai.cuddle.fragments

import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.PillsDomain
import ai.cuddle.models.answer.Attribute
import ai.cuddle.models.answer.BusinessObjectQuery
import ai.cuddle.models.answer.Query

/** Builds a business-object query for the chosen attribute and forwards it to the interaction listener. */
internal class AskFragmentOnActivityCreatedCuratedAnalysisBOSelectionDialogClosure12x2(
    private val query: Query,
    private val fragment: AskFragment,
    private val domain: AnswerDomain
) : ((Attribute) -> Unit) {
    override fun invoke(attribute: Attribute) {
        val boQuery = BusinessObjectQuery().apply {
            attributes = listOf(attribute)
            calendarBasis = this@AskFragmentOnActivityCreatedCuratedAnalysisBOSelectionDialogClosure12x2.query.calendarBasis
            period = this@AskFragmentOnActivityCreatedCuratedAnalysisBOSelectionDialogClosure12x2.query.period
            userID = this@AskFragmentOnActivityCreatedCuratedAnalysisBOSelectionDialogClosure12x2.query.userID
            // The label comes from the first filter value when there are any, otherwise from the
            // attribute's own label, with a blank fallback.
            label = if (!attribute.filterValues.isNullOrEmpty()) {
                attribute.filterValues!![0].label
            } else {
                attribute.label ?: ""
            }
            // This replaces the calendarBasis set above with the name of the period's calendar
            // basis. It becomes null when the period or its basis is null.
            calendarBasis = this@AskFragmentOnActivityCreatedCuratedAnalysisBOSelectionDialogClosure12x2.query.period?.calendarBasis?.name
        }
        val pillsDomain = PillsDomain(null, "0", -1).apply { isPeriodPill = false; pillsQuery = boQuery }
        // Nothing happens when no interaction listener is attached.
        fragment.interactionListener?.onPillsDomainSelected(domain, pillsDomain, attribute = attribute)
    }
}
