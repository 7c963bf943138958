/*
 * Attribute element whose init block tags it ATTRIBUTE, matching the category name that selects
 * this class when JSON is read.
 */
package ai.cuddle.models.query.interpretation.elements

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AttributeElement(): AbstractNonPeriodElement() {

    /**
     * Nullable so that an unset flag is omitted from JSON instead of being written as false.
     */
    var inGroupBy: Boolean? = null

    var transactions: List<String>? = null

    init {
        category = CategoryType.ATTRIBUTE
    }

    companion object {
        private const val serialVersionUID = -163193017147587198L
    }
}
