/*
 * A no-op handler for AttributeFilters: invoke accepts a filter and ignores it.
 */
package ai.cuddle.custom.curatedanalysis

import ai.cuddle.models.answer.AttributeFilters

internal class CuratedAnalysisBOListItemViewAddBOTextClosure : (AttributeFilters) -> Unit{
    override fun invoke(attributeFilters: AttributeFilters) {
        // do nothing
    }
}
