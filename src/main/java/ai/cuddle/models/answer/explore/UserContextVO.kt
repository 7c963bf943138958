/*
 * Carries a user's selected measures, attributes and period granularity, plus free-form extra
 * context; every field is nullable and can be reassigned.
 */
package ai.cuddle.models.answer.explore

import ai.cuddle.models.query.interpretation.elements.period.PeriodElement
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Null fields are left out of JSON output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class UserContextVO(
    var measures: List<String>? = null,
    var attributes: List<String>? = null,
    var granularity: PeriodElement.Periodicity? = null,
    var otherContext: Map<String, Any>? = null
) : Serializable
