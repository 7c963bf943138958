/*
 * Plain Jackson-mapped holder that groups a response, a query, a list of answers, errors, an info
 * string and a type, all nullable, so any subset may be present.
 */
package ai.cuddle.models.tracks

import ai.cuddle.models.answer.Answer
import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.Response
import ai.cuddle.models.query.Error

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import java.io.Serializable

/**
 * Unknown JSON properties are skipped rather than failing, and null fields are left out when
 * serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PeriodCrossover(
    var answer: Response? = null,
    var query: Query? = null,
    var cans: List<Answer>? = null,
    var info: String? = null,
    var errors: List<Error>? = null,
    var type: String? = null,
) : Serializable
