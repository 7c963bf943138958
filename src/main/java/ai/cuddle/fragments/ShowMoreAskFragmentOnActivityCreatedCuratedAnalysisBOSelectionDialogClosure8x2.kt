/*
 * Handles an attribute picked in the business-object selection dialog. It builds a
 * single-attribute BusinessObjectQuery that copies the period and user of the current query and
 * wraps it in a fresh PillsDomain. It passes that domain to the fragment's presenter tagged
 * "Answer - Explore".
 */
package ai.cuddle.fragments

import ai.cuddle.models.PillsDomain
import ai.cuddle.models.answer.Attribute
import ai.cuddle.models.answer.AttributeFilters
import ai.cuddle.models.answer.BusinessObjectQuery
import ai.cuddle.models.answer.Query

internal class ShowMoreAskFragmentOnActivityCreatedCuratedAnalysisBOSelectionDialogClosure8x2(
    private val query: Query,
    private val fragment: ShowMoreAskFragment,
) : (Attribute) -> Unit {
    override fun invoke(attribute: Attribute) {
        val businessObjectQuery: BusinessObjectQuery = BusinessObjectQuery()
        businessObjectQuery.attributes = listOf(attribute)
        businessObjectQuery.calendarBasis = query.calendarBasis
        businessObjectQuery.period = query.period
        businessObjectQuery.userID = query.userID

        // The label comes from the first filter value when any exist, or else from the attribute's
        // own label, with a null label turned into an empty string.
        var label: String? = ""
        val filterValues: List<AttributeFilters>? = attribute.filterValues
        if (filterValues != null && !filterValues.isEmpty()) {
            for (value: AttributeFilters in filterValues) {
                label = value.getLabel()
                break
            }
        } else {
            label = if ((attribute.label == null)) "" else attribute.label
        }
        businessObjectQuery.label = label

        // Overrides the calendar basis copied above with the name of the period's calendar basis,
        // or null when the query has no period or the period has no basis.
        var calendarBasis: String? = null
        if (query.period != null) {
            calendarBasis = query.period?.calendarBasis?.name
        }

        businessObjectQuery.calendarBasis = calendarBasis
        val domain: PillsDomain = PillsDomain(null, "0", -1)
        // Marked as not a period pill before the query is attached.
        `domain`.setPeriodPill(false)
        `domain`.setPillsQuery(businessObjectQuery)

        fragment.presenter?.onAttributeSelected(
            `domain`,
            attribute,
            "Answer - Explore"
        )
    }
}
