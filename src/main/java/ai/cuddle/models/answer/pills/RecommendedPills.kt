/*
 * Splits recommended queries into suggested and other lists; both can be reassigned and are left
 * out of JSON when null.
 */
package ai.cuddle.models.answer.pills

import ai.cuddle.models.answer.Query
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class RecommendedPills(
    var suggested: List<Query>? = null,
    var others: List<Query>? = null
) : Serializable
