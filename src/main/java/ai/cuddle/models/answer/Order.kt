package ai.cuddle.models.answer

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import java.io.Serializable

/**
 * Order of a query (type and limit, e.g. top 5), by a measure and grouped by attributes:
 * the same JSON as query.interpretation.Order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Order(
    var type: String? = null,
    var limit: Int = 0,
    var measureName: String? = null,
    var groupAttributes: List<String>? = null
) : Serializable
