/*
 * Base class for the elements of a query interpretation, read and written by Jackson as a
 * polymorphic type: the JSON "category" value picks the concrete subclass, and because the type id
 * is visible it also reaches the category setter. Each subclass shown sets category in its init
 * block, so elements built in code carry the same tag. getThePeriodInfo turns a period element's
 * temporals into readable labels.
 */
package ai.cuddle.models.query.interpretation.elements

import ai.cuddle.models.query.interpretation.elements.measure.MeasureElement
import ai.cuddle.models.query.interpretation.elements.period.AbstractTemporalElement
import ai.cuddle.models.query.interpretation.elements.period.PeriodElement
import ai.cuddle.models.query.interpretation.elements.period.RangeTemporalElement
import ai.cuddle.models.query.interpretation.elements.period.RelativeTemporalElement
import ai.cuddle.models.query.interpretation.elements.period.SpecificTemporalElement

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

import java.io.Serializable

/**
 * Unknown JSON fields are skipped rather than failing the read, and null fields are left out when
 * writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonSubTypes( JsonSubTypes.Type(name = "BUSINESS_OBJECT" , value = BusinessObjectElement::class), JsonSubTypes.Type(name = "ATTRIBUTE" , value = AttributeElement::class), JsonSubTypes.Type(name = "MEASURE" , value = MeasureElement::class), JsonSubTypes.Type(name = "PERIOD", value = PeriodElement::class) )
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "category", use = JsonTypeInfo.Id.NAME, visible = true)
abstract class AbstractElement(): Serializable {

    enum class CategoryType { BUSINESS_OBJECT, ATTRIBUTE, MEASURE, PERIOD }

    @JsonIgnore
    @JsonProperty("category")
    @get:JsonIgnore
    @get:JsonProperty("category")
    @set:JsonProperty("category")
    open var category: CategoryType? =  null

    var label: String? = null

    var token: String? = null

    /**
     * Returns one label per relative, specific or range temporal, in list order; a non-period
     * element or null temporals gives an empty list.
     */
    fun getThePeriodInfo(): ArrayList<String> {
        val periodInfo = ArrayList<String>()
        if (category == CategoryType.PERIOD) {
            // The cast relies on category agreeing with the class, so a PERIOD category on any
            // other subclass throws ClassCastException.
            val periodElement = this as PeriodElement

            val temporalElements = periodElement.temporals ?: return periodInfo

            for (element in temporalElements) {

                when (element.type) {
                    AbstractTemporalElement.Type.RELATIVE -> {
                        val relativeElement = element as RelativeTemporalElement

                        // Prefers the relative enum's name, then the token; if both are null an
                        // empty string is still added as an entry.
                        val relativeType: String = relativeElement.relative?.name ?: relativeElement.token ?: ""

                        // Underscores become spaces and only the first letter stays upper case, so
                        // "LAST_MONTH" becomes "Last month".
                        periodInfo.add(relativeType.replace("_", " ").toLowerCase().capitalize())
                    }
                    AbstractTemporalElement.Type.SPECIFIC -> {
                        val specificElement = element as SpecificTemporalElement

                        val tokenInfo: String =  specificElement.token ?: ""
                        periodInfo.add(tokenInfo.replace("_", " ").toLowerCase().capitalize())
                    }
                    AbstractTemporalElement.Type.RANGE -> {
                        val rangeElement = element as RangeTemporalElement

                        // A range is labelled only by its label enum's name, never by its token.
                        val rangeInfo: String = rangeElement.label?.name ?: ""
                        periodInfo.add(rangeInfo.replace("_", " ").toLowerCase().capitalize())
                    }
                    // LATEST and a missing type add nothing to the list and only print to standard
                    // output.
                    AbstractTemporalElement.Type.LATEST -> print("Not Applicable")
                    null -> print("Not Applicable")

                }
            }
        }
        return periodInfo
    }

    companion object {
        private const val serialVersionUID = -5074635683035669237L
    }
}
