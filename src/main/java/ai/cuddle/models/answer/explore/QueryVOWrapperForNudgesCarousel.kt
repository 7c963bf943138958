/*
 * Pairs a QueryVO with a show-more flag in one serializable JSON object.
 */
package ai.cuddle.models.answer.explore

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * isShowMore is non-nullable and defaults to false, so NON_NULL inclusion never drops it from the
 * output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class QueryVOWrapperForNudgesCarousel(
    var queryVO: QueryVO? = null,
    var isShowMore: Boolean  = false,
) : Serializable
