/*
 * Intermediate base for business object and attribute elements that adds an optional entity
 * string; it repeats the parent's subtype table under the same category names and shares its
 * null-skipping and unknown-field rules.
 */
package ai.cuddle.models.query.interpretation.elements

import ai.cuddle.models.query.interpretation.elements.measure.MeasureElement
import ai.cuddle.models.query.interpretation.elements.period.PeriodElement

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonSubTypes

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonSubTypes( JsonSubTypes.Type(name = "BUSINESS_OBJECT" , value = BusinessObjectElement::class), JsonSubTypes.Type(name = "ATTRIBUTE" , value = AttributeElement::class), JsonSubTypes.Type(name = "MEASURE" , value = MeasureElement::class), JsonSubTypes.Type(name = "PERIOD", value = PeriodElement::class))
abstract class AbstractNonPeriodElement(): AbstractElement() {

    /**
     * Being nullable and under NON_NULL, an unset entity is left out of the JSON entirely.
     */
    var entity: String?  = null

    companion object {
        private const val serialVersionUID = 4059444755458658130L
    }
}
