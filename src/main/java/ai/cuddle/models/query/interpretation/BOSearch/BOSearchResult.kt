/*
 * Holds a Jackson-mapped search response: boolean flags, integer counts and a list of Result
 * entries, all nullable.
 */
package ai.cuddle.models.query.interpretation.BOSearch

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Unknown JSON keys are skipped on read and null fields dropped on write, so an empty object maps
 * to all nulls.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BOSearchResult(
    val first: Boolean? = null,
    val last: Boolean? = null,
    val number: Int? = null,
    val numberOfElements: Int? = null,
    val result: List<Result>? = null,
    val size: Int? = null,
    val totalElements: Int? = null,
    val totalPages: Int? = null
)
