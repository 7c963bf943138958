/*
 * Carries a user id, a group and an explorable payload typed Any, which Jackson binds to generic
 * maps, lists or scalars; unknown incoming fields are skipped.
 */
package ai.cuddle.models

import ai.cuddle.models.answer.explore.GroupVO
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ExploreMoreRequest(
    var userId: String,
    var explorable: Any,
    var group: GroupVO
) : Serializable
