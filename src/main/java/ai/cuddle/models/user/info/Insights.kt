/*
 * Describes one insight for JSON, with unknown fields ignored on read and vizState taking any JSON
 * shape as Any.
 */
package ai.cuddle.models.user.info

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * NON_NULL drops only nulls, so order, hideTitle and autoScaleYAxis are written even at 0 or
 * false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Insights(
    var authorized: Boolean? = null,
    var insightID: String? = null,
    var order: Long = 0L,
    var title: String? = null,
    //false means we show the title of the insight.
    var hideTitle: Boolean = false,
    var userPreferredViz: String? = null,
    var footnote: String? = null,
    var vizState: Any? = null,
    var autoScaleYAxis: Boolean = false,
)
