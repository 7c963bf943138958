/*
 * Top-level response that carries a user id, the GroupVO groups and an ExploreTitle as JSON.
 */
package ai.cuddle.models.answer.explore

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import java.io.Serializable

/**
 * explorable is typed Any, so Jackson reads it into generic maps, lists or scalars rather than
 * into a fixed class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GroupResponseVO(
        var userId: String? = null,
        var explorable: Any? = null,
        // query groups
        var groups: List<GroupVO>? = null,
        var exploreTitle: ExploreTitle? = null
) : Serializable
