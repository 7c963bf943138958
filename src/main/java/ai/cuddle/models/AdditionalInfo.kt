package ai.cuddle.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Additional information (title and glossary) of an entity of a query,
 * from `POST /nodeserver/knowledge-api/query/additionalinfo`.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AdditionalInfo(
    var title: String? = null,
    var glossary: String? = null
)
