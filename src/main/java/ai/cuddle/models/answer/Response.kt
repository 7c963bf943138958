/*
 * Carries one answer as a mutable Jackson-mapped bean: status, result rows as column-keyed
 * DisplayValue maps, outliers, pills, cues, visualisation, period and metadata. It can be cloned
 * and can report whether its metadata marks the data as too large.
 */
package ai.cuddle.models.answer

import ai.cuddle.models.alert.Outlier
import ai.cuddle.models.answer.pills.Cues
import ai.cuddle.models.answer.pills.RecommendedPills
import ai.cuddle.models.answer.temporals.Period
import ai.cuddle.models.answer.visualization.Visualisation
import ai.cuddle.models.query.Error
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Unknown JSON properties are skipped on reading, and null fields are dropped on writing; outlier
 * and result start as empty lists, so they are written unless set to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Response(
    var code: Int = 0,
    var message: String? = null,
    var outlier: List<Outlier>? = ArrayList(),
    var result: List<Map<String, DisplayValue>>? = ArrayList(),
    var pills: RecommendedPills? = null,
    var cues: Cues? = null,
    var visualisation: Visualisation? = null,
    var period: Period? = null,
    var insightID: String? = null,
    var trackStatus: String? = null,
    var supplementaryInfo: Any? = null,
    var periodDisplay: PeriodDisplay? = null,
    var answerGroup: List<AnswerGroup>? = null,
    var resultMetadata: ResultMetadata? = null,
    var createdAt: Long? = null,
    var info: String? = null,
    var errors:List<Error>? = null,
    var periodDisplayTitle: String? = null
) : Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone makes a shallow copy, so both instances share the same lists, maps and
        // nested objects.
        return super.clone()
    }

    fun dataTooLarge(): Boolean {
        // Missing metadata counts as not too large.
        return if (resultMetadata != null) {
            resultMetadata!!.isDataTooLarge
        } else {
            false
        }
    }
}
