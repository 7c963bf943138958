/*
 * Pairs a query with an insight ID and compares them by both fields, so equal pairs match in hash
 * sets and maps; @JvmField exposes the fields as plain Java fields.
 */
package ai.cuddle.models.tracks.command

import ai.cuddle.models.answer.Query

class AnswerFeedback(@JvmField var query: Query?, @JvmField var insightID: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerFeedback) return false

        if (query != other.query) return false
        if (insightID != other.insightID) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so two null fields hash to 0.
        var result = query?.hashCode() ?: 0
        result = 31 * result + (insightID?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AnswerFeedback(query=$query, insightID=$insightID)"
    }
}
