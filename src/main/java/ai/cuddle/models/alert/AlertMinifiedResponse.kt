/*
 * Carries a compact view of an alert as JSON, with identity, status, timing, query and tags, each
 * field nullable and defaulting to null.
 */
package ai.cuddle.models.alert

import ai.cuddle.models.answer.Query
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.util.Date

/**
 * Unknown incoming fields are dropped rather than failing the read, and null fields are left out
 * of output, so a partly filled alert serializes only what is set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AlertMinifiedResponse (
    var id: String? = null,
    var insightID: String? = null,
    var cleared: Boolean? = null,
    var notificationText : String? = null,
    var userID: String? = null,
    var createdTime: Long? = null,

    var status: String? = null,
    var maxTransactionDate: String? = null,


    var createdTimeDateForGrouping: Date? = null,
    var type: String? = null,
    val label: String? = null,
    var uniqueKey: String? = null,
    var followId: String? = null,
    var query: Query? = null,
    var activeStatus: String? = null,
    var tags: List<Tag>? = null,
)
