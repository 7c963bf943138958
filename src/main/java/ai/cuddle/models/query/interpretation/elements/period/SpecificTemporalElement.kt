/*
 * Temporal element tagged SPECIFIC that holds an untyped value.
 */
package ai.cuddle.models.query.interpretation.elements.period

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class SpecificTemporalElement : AbstractTemporalElement() {
    init {
        type = Type.SPECIFIC
    }

    /**
     * Typed as Any, so JSON input arrives as maps, lists or scalars.
     */
    var value: Any? = null

    companion object {
        private const val serialVersionUID = -6186229447682727156L
    }
}
