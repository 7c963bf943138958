/*
 * Holds a title and subtitle read from JSON; unknown fields are skipped.
 */
package ai.cuddle.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class AlertedGeneratedFor(
    var title: String? = null,
    var subtitle: String? = null
) : Serializable
