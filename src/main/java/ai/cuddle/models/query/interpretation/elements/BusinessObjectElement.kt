/*
 * Business object element tagged BUSINESS_OBJECT at construction, with optional alternative
 * business objects of the same type and a public clone.
 */
package ai.cuddle.models.query.interpretation.elements

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BusinessObjectElement(): AbstractNonPeriodElement(), Cloneable {

    var alternatives: List<BusinessObjectElement>? = null

    var transactions: List<String>? = null

    var attributeType: String? = null

    var attributeTypeLabel: String? = null

    init {
        category = CategoryType.BUSINESS_OBJECT
    }
    /**
     * Object.clone makes a shallow copy, so the clone shares the same alternatives and
     * transactions list instances with the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        private const val serialVersionUID = -8244137822809944949L
    }
}
