/*
 * Holds ranking options as nullable fields plus two enums. Any field left null is omitted when
 * written to JSON, and unknown incoming fields are ignored.
 */
package ai.cuddle.models.query.interpretation.elements.measure

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Rank : Serializable {
    var startPosition: Int? = null
    var lastPosition: Int? = null
    var limitStartPosition: Int? = null
    var limitLastPosition: Int? = null
    var type: RankType? = null
    var limit: Int? = null
    var sort: SortType? = null

    enum class RankType {
        TOP,
        BOTTOM
    }

    enum class SortType {
        ASC,
        DESC
    }

    companion object {
        /**
         * Fixed so that Java serialization stays compatible across builds of this class.
         */
        private const val serialVersionUID = -3850916276184943224L
    }
}
