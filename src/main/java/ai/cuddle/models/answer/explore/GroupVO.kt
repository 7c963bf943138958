/*
 * Pairs one GroupDetail with the QueryVO entries listed under it.
 */
package ai.cuddle.models.answer.explore

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import java.io.Serializable

/**
 * Both fields default to null and are then dropped on write, so an unset group is written as an
 * empty object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GroupVO(
        var groupDetail: GroupDetail? = null,
        var queries: List<QueryVO>? = null
) : Serializable
