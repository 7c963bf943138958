/*
 * Wraps a nullable list of minified alerts and a next flag. When serialized, a null result is
 * dropped, but next is never null, so it is always written.
 */
package ai.cuddle.models.alert

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class LoadMoreNudgesResponse(var result: MutableList<AlertMinifiedResponse>? = null, var next: Boolean = false) :
    Serializable
