/*
 * Carries one stored track record (its insight, answers, users and visualization JSON) for Jackson
 * mapping, Java serialization and cloning.
 */
package ai.cuddle.models.tracks

import ai.cuddle.models.answer.Answer
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Unknown JSON fields are skipped on read, and null fields are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TracksFromDB constructor(
    var insightID: String? = null,
    var answer: Answer? = null,
    var users: List<Any>? = null,
    var lastUpdatedAt: String? = null,
    var visualizationJson: String? = null,
    var answerJson: String? = null,
    var visualizationMetadataJson: String? = null,
    var isSummaryView: Boolean = false,
    val isFooterView: Boolean = false,
    var latestAnswer: PeriodCrossover? = null,
    var revisionId: String? = null,
    var isBigAnswer: Boolean = false,
) : Cloneable, Serializable {

    /**
     * Makes a shallow copy through Object.clone, so answer, users and latestAnswer stay shared
     * with the original; callers must cast the Any result back.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
