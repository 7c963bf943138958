/*
 * Bundles a Query with its user-context relation, a subtitle and a numeric flag for JSON exchange.
 */
package ai.cuddle.models.answer.explore

import ai.cuddle.models.answer.Query
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Every field defaults to null, so under NON_NULL a bare QueryVO() serializes to an empty object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class QueryVO(
    var query: Query? = null,
    var relation: UserContextRelationVO? = null,
    var answerSubTitle: String? = null,
    var numeric: Boolean? = null,
) : Serializable
