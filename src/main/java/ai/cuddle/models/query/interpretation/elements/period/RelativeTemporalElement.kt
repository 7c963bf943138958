/*
 * Temporal element tagged RELATIVE that names one of a fixed set of relative periods.
 */
package ai.cuddle.models.query.interpretation.elements.period

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class RelativeTemporalElement : AbstractTemporalElement() {
    /**
     * Sets the tag at construction, so an instance built in code already carries type RELATIVE
     * before any JSON is read.
     */
    init {
        type = Type.RELATIVE
    }

    var relative: Relative? = null

    enum class Relative {
        THIS_MONTH, LAST_MONTH, THIS_YEAR, LAST_YEAR, THIS_QUARTER, LAST_QUARTER, TODAY, YESTERDAY, THIS_WEEK, LAST_WEEK
    }

    companion object {
        private const val serialVersionUID = 7823332988403528943L
    }
}
