package ai.cuddle.models.user.info

import ai.cuddle.models.auth.Project
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * The projects a user is mapped to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UserProjects (

    var userID: String? = null,
    var projects: ArrayList<Project>? = null

)
