/*
 * Describes an app's version record as JSON, with every field an optional string, forceUpdate
 * included, and null fields left out.
 */
package ai.cuddle.models.forceupdate

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AppVersion(

    val appName: String? = null,

    val type: String? = null,

    val version: String? = null,

    val forceUpdate: String? = null
)
