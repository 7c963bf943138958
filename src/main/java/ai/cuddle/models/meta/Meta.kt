package ai.cuddle.models.meta

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import java.io.Serializable

/**
 * The `meta` part of a logging or answer request (`{data, meta}`, `AnswerRequest{query, meta}`),
 * built by `LogMetaHelper` and kept on a pill (`PillsDomain.pillsMeta`).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Meta : Serializable {
    var screen: String? = null
    var drill: String? = null
    var explore: ExploreMeta? = null
}
