/*
 * Bundles a preferred PreferredType, a list of suggested ones and Metadata into one serializable
 * value.
 */
package ai.cuddle.models.answer.visualization

import ai.cuddle.models.answer.Metadata
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * suggestedTypes starts as an empty list, not null, so NON_NULL still writes it as [] unless it is
 * set to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Visualisation(
        var preferredType: PreferredType? = null,
        var suggestedTypes: MutableList<PreferredType>? = arrayListOf(),
        var metadata: Metadata? = null
) : Serializable
