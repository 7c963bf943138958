package ai.cuddle.models

import ai.cuddle.models.answer.Response
import java.io.Serializable

/** One row of a nudge's analysis list: a group header (isCategory) or an answer with its widget, metadata and result as JSON. */
data class AnalysisResponse(
    var result: String?,
    var widget: String?,
    var metadata: String?,
    var answer: Response?,
    var isCategory: Boolean,
    var type: String?
) : Serializable
