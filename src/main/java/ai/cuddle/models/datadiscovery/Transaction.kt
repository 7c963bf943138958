/*
 * A transaction's name and display name, read from JSON with unknown fields ignored and nulls left
 * out.
 */
package ai.cuddle.models.datadiscovery

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Transaction(
    var name: String?= null,
    var displayName: String?= null
)
