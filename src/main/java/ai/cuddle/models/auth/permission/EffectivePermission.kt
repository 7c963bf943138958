package ai.cuddle.models.auth.permission

import ai.cuddle.models.answer.Resource
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Data model for a permission
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class EffectivePermission(
    var name: String? = null,
    var description: String? = null,
    var creationTime: Long? = null,
    var updatedTime: Long? = null,
    var resources: List<Resource>? = null,
    var measures: List<String>? = null,
) : Serializable
