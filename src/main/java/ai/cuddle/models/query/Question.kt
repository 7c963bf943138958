/*
 * Holds one question record for JSON binding with Jackson, grouping its creation time,
 * interpretation, queries, nested question details, user, error, status and related groups and
 * analyses; every field is nullable and mutable.
 */
package ai.cuddle.models.query

import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.explore.GroupResponseVO
import ai.cuddle.models.curatedanalysis.CuratedAnalysis
import ai.cuddle.models.query.interpretation.Interpretation
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Unknown JSON keys are skipped when reading, and null fields are left out when writing, so status
 * is written as "Incomplete" unless it is set to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Question(
    var createdAt: String? = null,
    var interpretation: Interpretation? = null,
    var query: List<Query?>? = null,
    var question: Question_? = null,
    var user: User? = null,
    var error: Error? = null,
    var status: String? = "Incomplete",
    var couchID: String? = null,
    var qiIsPartial: Boolean? = null,
    var questiongroups: GroupResponseVO? = null,
    var curatedAnalysis: List<CuratedAnalysis?>? = null
)
