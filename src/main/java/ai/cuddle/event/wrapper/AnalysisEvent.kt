/*
 * Pairs a Query with a source string; data-class equality compares both fields.
 */
package ai.cuddle.event.wrapper

import ai.cuddle.models.answer.Query

data class AnalysisEvent(
    val query: Query,
    val source: String,
)
