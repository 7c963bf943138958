/*
 * Describes one group by its type, name and optional subtitle, with a nested GroupConfig that
 * Jackson handles as an inner object.
 */
package ai.cuddle.models.answer.explore

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import java.io.Serializable

/**
 * A missing config stays null and is left out on write, so callers must null-check it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GroupDetail(
        var type: String? = null,
        var name: String? = null,
        var config: GroupConfig? = null,
        var sectionSubtitle: String? = null
) : Serializable
