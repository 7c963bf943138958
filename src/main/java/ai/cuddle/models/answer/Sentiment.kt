/*
 * Holds a sentiment type string; unknown JSON fields are ignored.
 */
package ai.cuddle.models.answer

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class Sentiment(var type: String? = null) : Serializable
