/*
 * Carries four optional string fields of one setting, each nullable and defaulting to null.
 */
package ai.cuddle.models.auth

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Each null field is dropped when serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public data class NoProjectURLSetting(
    var name: String? = null,
    var type: String? = null,
    var value: String? = null,
    var displayName: String? = null
)
