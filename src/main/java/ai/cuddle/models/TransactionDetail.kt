/*
 * Names a transaction and lists its column metadata; every field may be null, and the list is a
 * mutable ArrayList that can be appended to after deserialization.
 */
package ai.cuddle.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TransactionDetail(
        var name: String? = null,
        var displayName: String? = null,
        var columnsMeta: ArrayList<ColumnMeta>? = null
)
