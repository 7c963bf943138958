/*
 * Holds per-column metadata for Jackson. Unknown JSON fields are skipped on read, and null fields
 * are omitted on write.
 */
package ai.cuddle.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ColumnMeta(
    var glossary:String? = null,
    var columnType:String? = null,
    var displayColumn:String? = null,
    var expanded:Boolean = false
)
