package ai.cuddle.models.configurations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/** A user guide (a document the guides panel lists and opens by its url). */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Guides(

    val name: String? = null,

    val lastModified: Long? = null,

    val url: String? = null,

    val resourceType: String? = null
)
