package ai.cuddle.models.meta

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/** The explore part of a log request's meta: the type of the group the answer was opened from. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ExploreMeta(
    var groupType: String? = null
) : Serializable
