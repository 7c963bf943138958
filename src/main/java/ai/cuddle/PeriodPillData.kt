/*
 * Jackson-mapped period-pill payload pairing a Query with optional periodicity and selected
 * period; nulls are omitted and unknown properties ignored.
 */
package ai.cuddle

import ai.cuddle.models.answer.Query
import ai.cuddle.models.query.interpretation.elements.period.PeriodElement
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PeriodPillData(
    val query: Query,
    var periodicity: PeriodElement.Periodicity? = null,
    var selectedPeriod:String? = null
) {
}
