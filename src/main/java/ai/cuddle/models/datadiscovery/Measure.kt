package ai.cuddle.models.datadiscovery

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * A measure of a transaction (GET .../transaction/{transactionName}/measures), listed like Attribute.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Measure(
    var displayName: String?= null,
    var description: String?= null
)
