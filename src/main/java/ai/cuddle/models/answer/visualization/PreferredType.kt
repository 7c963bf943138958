/*
 * Pairs a type string with an optional Configuration for JSON mapping and Java serialization.
 */
package ai.cuddle.models.answer.visualization

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Null fields are left out of output, and unknown input fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PreferredType(
        var type: String? = null,
        var configuration: Configuration? = null
) :Serializable
