/*
 * Turns a chosen attribute into a single-attribute business-object query that copies period and
 * user from the source query. It wraps this query in a fresh non-period PillsDomain and passes it
 * to the presenter for tracking.
 */
package ai.cuddle.fragments

import ai.cuddle.models.PillsDomain
import ai.cuddle.models.answer.Attribute
import ai.cuddle.models.answer.BusinessObjectQuery
import ai.cuddle.models.answer.Query

internal class ShowMoreFragmentOnActivityCreatedCuratedAnalysisBOSelectionDialogClosure9x2(
    private val sourceQuery: Query,
    private val fragment: ShowMoreFragment
) : (Attribute) -> Unit {
    override fun invoke(attribute: Attribute) {
        val pillsQueryNew = BusinessObjectQuery().apply {
            attributes = listOf(attribute)
            calendarBasis = sourceQuery.calendarBasis
            period = sourceQuery.period
            userID = sourceQuery.userID
            // The label comes from the first filter value's label when filter values exist, else
            // from the attribute label, else it is empty.
            label = if (!attribute.filterValues.isNullOrEmpty()) {
                attribute.filterValues!![0].label
            } else {
                attribute.label ?: ""
            }
            calendarBasis = sourceQuery.period?.calendarBasis?.name
        }
        val domain = PillsDomain(null, "0", -1).apply {
            isPeriodPill = false
            pillsQuery = pillsQueryNew
        }
        fragment.presenter?.trackAttributeSelection(domain, attribute, "Answer - Explore")
    }
}
