/*
 * Groups Attribute and Measure lists for one search result; both are read-only vals fixed when the
 * object is constructed.
 */
package ai.cuddle.models.datadiscovery

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DataOnCuddleSearchItem(
    val attributeList: List<Attribute>?= null,
    val measureList: List<Measure>?= null
)
