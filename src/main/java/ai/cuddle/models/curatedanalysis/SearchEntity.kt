/*
 * Pairs a Type with an entity type and an entity string; Jackson leaves out null fields when it
 * writes JSON.
 */
package ai.cuddle.models.curatedanalysis

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SearchEntity(
    var type: Type?=null,
    var entityType: String?=null,
    var entity: String?=null
)
