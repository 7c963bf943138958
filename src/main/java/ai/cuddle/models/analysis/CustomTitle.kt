/*
 * Holds an optional title text; unknown JSON fields are ignored on reading, and a null text is
 * omitted on writing.
 */
package ai.cuddle.models.analysis

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CustomTitle(
        val text: String? = null
) : Serializable
