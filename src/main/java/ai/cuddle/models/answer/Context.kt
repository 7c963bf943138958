/*
 * Locates an insight by an optional parent id and a path of ids, both untyped.
 */
package ai.cuddle.models.answer

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import java.io.Serializable
import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Context(
    var parentInsightId: Any? = null,
    var pathByInsightId: List<Any>? = ArrayList()
) : Serializable
