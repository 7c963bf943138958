/*
 * Collects the result of interpreting one query: the text before and after changes, resolved
 * entities, rank details, intent, context, ignored and unresolved parts, and calendar settings. It
 * is a plain holder that is read and written as JSON and by Java serialization, and every field
 * except timeTaken is nullable.
 */
package ai.cuddle.models.query.interpretation

import ai.cuddle.models.answer.IExplorable
import ai.cuddle.models.query.IgnoredEntity
import ai.cuddle.models.query.interpretation.elements.AbstractElement
import ai.cuddle.models.query.interpretation.elements.curatedAnalysis.TopicElement
import ai.cuddle.models.query.interpretation.rank.RankDetails
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class Interpretation : IExplorable, Serializable {
    enum class IntentType {
        WHAT,
        EXPLORE,
        COMPARE,
        CURATED_ANALYSIS
    }

    var originalQuery: String? = null

    var modifiedQuery: String? = null

    var ignoredWords: Map<String, String>? = null

    var linguisticProperties: LinguisticProperties? = null

    var entities: List<AbstractElement>? = null

    var rank: List<RankDetails>? = null

    /**
     * timeTaken is a non-null Double that starts at 0.0, so it is always written to JSON, unlike
     * the null fields that NON_NULL drops.
     */
    var timeTaken = 0.0

    var intent: IntentType? = null

    var context: List<AbstractElement>? = null

    /**
     * The setter is private, so code outside this class can read ignoredEntities but cannot assign
     * it.
     */
    var ignoredEntities: List<IgnoredEntity>? = null
        private set

    var removedMeasures: List<String>? = null

    var postProcessedQuery: String? = null

    var additionalInferences: List<AbstractElement>? = null

    var unresolvedTokens: List<String>? = null

    var calendarBasis: String? = null

    var calendarAssumed: Boolean? = null

    var userID: String? = null

    var timestamp: Long? = null

    var ignoredPeriods: List<Any>? = null

    var validPeriodicity: List<String>? = null

    var curatedAnalysis: List<TopicElement>? = null

    companion object {
        /**
         * Keeping this value unchanged keeps serialized Interpretation objects readable after
         * recompiling.
         */
        private const val serialVersionUID = -9037263730000308L
    }
}
