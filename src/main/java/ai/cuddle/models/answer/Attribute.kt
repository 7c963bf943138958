/*
 * Holds an answer attribute for Jackson, dropping unknown fields on read and null fields on write.
 */
package ai.cuddle.models.answer

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Attribute(
    var filterValues: List<AttributeFilters>? = null,
    var type: String? = null,
    var groupBy: Boolean? = false,
    var label: String? = null,
    var glossary: String? = null,
    var businessObjects: List<AttributeFilters>? = null
) : Serializable {
    /**
     * Declared in the body, so data-class equals, hashCode, toString and copy ignore it.
     */
    var entityType: String? = null
}
