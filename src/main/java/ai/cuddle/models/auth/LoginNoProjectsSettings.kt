/*
 * Holds a list of NoProjectURLSetting entries read from JSON, skipping unknown fields.
 */
package ai.cuddle.models.auth

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * A null settings list is omitted when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public data class LoginNoProjectsSettings(
    var settings: ArrayList<NoProjectURLSetting>? = null
)
