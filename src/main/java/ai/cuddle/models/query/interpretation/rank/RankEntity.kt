/*
 * Pairs a CategoryType with an entity string, either of which may be absent.
 */
package ai.cuddle.models.query.interpretation.rank

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Follows the same Jackson rules as RankDetails: extra keys are ignored and nulls are omitted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class RankEntity(
    var category: CategoryType? = null,
    var entity: String? = null,
) : Serializable
