/*
 * Groups a list of AbstractElement candidates with a selected element and a used entity, each
 * nullable.
 */
package ai.cuddle.models.query.interpretation.curatedAnalysis

import ai.cuddle.models.query.interpretation.elements.AbstractElement
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Extra JSON keys are ignored and nulls are not written, so an Alternative with only boList set
 * serializes to just that list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Alternative(
    val boList: List<AbstractElement>? = null,
    val selectedBO: AbstractElement? = null,
    val usedEntity: AbstractElement? = null
)
