/*
 * Maps a project's identifiers and organization from JSON; organizationId is numeric and the rest
 * are strings.
 */
package ai.cuddle.models.auth

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Every parameter defaults to null, so Kotlin also generates a no-arg constructor; null fields are
 * omitted on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public data class Project(
    var id: String? = null,
    var name: String? = null,
    var projectId: String? = null,
    var organizationName: String? = null,
    var organizationId: Int? = null
)
