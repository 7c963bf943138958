/*
 * Describes a referenced entity for JSON exchange: its identifier, entity type, a string-keyed
 * label map and a Type. Null fields are omitted, and unknown input fields are ignored.
 */
package ai.cuddle.models.answer

import ai.cuddle.models.curatedanalysis.Type
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Resource(
    var entity: String? = null,
    var entityType: String? = null,
    var label: Map<String, String>? = null,
    var type: Type? = null
) : Serializable
