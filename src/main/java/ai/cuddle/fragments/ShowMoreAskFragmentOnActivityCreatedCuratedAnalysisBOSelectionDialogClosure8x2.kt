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
        businessObjectQuery.setAttributes(listOf(attribute))
        businessObjectQuery.setCalendarBasis(query.getCalendarBasis())
        businessObjectQuery.setPeriod(query.getPeriod())
        businessObjectQuery.setUserID(query.getUserID())

        var label: String? = ""
        val filterValues: List<AttributeFilters>? = attribute.getFilterValues()
        if (filterValues != null && !filterValues.isEmpty()) {
            for (value: AttributeFilters in filterValues) {
                label = value.getLabel()
                break
            }
        } else {
            label = if ((attribute.getLabel() == null)) "" else attribute.getLabel()
        }
        businessObjectQuery.setLabel(label)

        var calendarBasis: String? = null
        if (query.getPeriod() != null) {
            calendarBasis = query.getPeriod()?.getCalendarBasis()?.name
        }

        businessObjectQuery.setCalendarBasis(calendarBasis)
        val domain: PillsDomain = PillsDomain(null, "0", -1)
        `domain`.setPeriodPill(false)
        `domain`.setPillsQuery(businessObjectQuery)

        fragment.presenter?.onAttributeSelected(
            `domain`,
            attribute,
            "Answer - Explore"
        )
    }
}
