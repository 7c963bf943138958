/*
 * Describes a data attribute with a display name, glossary, synonyms, description and linked
 * BusinessObject labels, all nullable.
 */
package ai.cuddle.models.datadiscovery

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * expanded is non-null and defaults to false, so NON_NULL never drops it from the JSON output.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Attribute(
    var displayName: String?=null,
    var glossary: String?=null,
    var businessObjects: ArrayList<BusinessObject>?= null,
    var expanded: Boolean= false,
    var synonyms: List<String>?= null,
    var description: String?= null
)
