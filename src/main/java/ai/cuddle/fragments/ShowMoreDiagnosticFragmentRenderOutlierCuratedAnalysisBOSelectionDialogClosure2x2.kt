/*
 * Turns an attribute picked from a business-object selection into a single-attribute query that
 * keeps the original query's period and user. It wraps that query as a non-period pill and passes
 * it to the fragment's interaction listener.
 */
package ai.cuddle.fragments

import ai.cuddle.models.PillsDomain
import ai.cuddle.models.answer.Attribute
import ai.cuddle.models.answer.BusinessObjectQuery
import ai.cuddle.models.answer.Query

// Builds a pill query for the chosen attribute and hands it to the listener.
internal class ShowMoreDiagnosticFragmentRenderOutlierCuratedAnalysisBOSelectionDialogClosure2x2(
    val query: Query,
    val fragment: ShowMoreDiagnosticFragment,
) : (Attribute) -> Unit {
    override fun invoke(attribute: Attribute) {
        val businessObjectQuery = BusinessObjectQuery()

        businessObjectQuery.attributes = listOf(attribute)

        businessObjectQuery.calendarBasis = query.calendarBasis
        businessObjectQuery.period = query.period
        businessObjectQuery.userID = query.userID

        val filterValues = attribute.filterValues
        // Only the first filter value's label is used; a null or empty filter list gives an empty
        // label.
        if (!filterValues.isNullOrEmpty()) {
            val firstFilter = filterValues[0]
            val label = firstFilter.label
            businessObjectQuery.label = label
        } else {
            businessObjectQuery.label = ""
        }

        val period = query.period
        // Replaces the calendarBasis copied earlier with the name of the period's own calendar
        // basis, or null when the period or its basis is null.
        businessObjectQuery.calendarBasis = period?.calendarBasis?.name

        val pillsDomain = PillsDomain(null, "0", -1)
        pillsDomain.isPeriodPill = false
        pillsDomain.pillsQuery = businessObjectQuery

        // Nothing happens if the fragment has no interaction listener; the source tag is passed
        // through as given.
        this.fragment.interactionListener?.onPillAttributeSelected(null, pillsDomain, attribute, "Insight - EXPLORE")
    }
}
