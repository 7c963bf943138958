package ai.cuddle.models.auth.permission

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Data model for effective permissions
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class EffectivePermissions(
    var effectivePermissionList: List<EffectivePermission>? = null
) : Serializable
