/*
 * Wraps a nullable list of strings under the JSON key value; when it is null, serialization omits
 * it.
 */
package ai.cuddle.models.auth

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class EnvSSOResponse(var value: List<String>? = null) : Serializable
