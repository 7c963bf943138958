/*
 * Period element of a query interpretation. It fixes its category to PERIOD and gathers
 * periodicity, calendar basis and a list of temporal elements.
 */
package ai.cuddle.models.query.interpretation.elements.period

import ai.cuddle.models.query.interpretation.elements.AbstractElement
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PeriodElement : AbstractElement() {
    var periodicity: Periodicity? = null
    /**
     * Each entry deserializes into the subclass named by that entry's type property.
     */
    var temporals: List<AbstractTemporalElement>? = null
    var startPosition = 0
    var lastPosition = 0
    var recompute: Boolean? = null
    var assumed: Boolean? = null
    var calendarBasis: CalendarBasis? = null
    var periodicityAssumed = false
    var periodToken: String? = null
    var reparseToken: String? = null
    /**
     * Declared as Any, so Jackson fills it with plain maps, lists or scalar values.
     */
    var periodAnalysis: Any? = null

    init {
        category = CategoryType.PERIOD
    }

    enum class Periodicity {
        DAILY, WEEKLY, MONTHLY, QUARTERLY, YEARLY
    }

    companion object {
        private const val serialVersionUID = 2666115307091470559L
    }
}
