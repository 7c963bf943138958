/*
 * Carries one alert between JSON and Kotlin: a query, its answer, notification text, status and
 * timing; every field is nullable and defaults to null.
 */
package ai.cuddle.models.alert

import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.Response
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Unknown JSON keys are skipped when reading, and null fields are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AlertResponse(
    var parentInsightID: String? = null,
    var insightID: String? = null,
    var query: Query? = null,
    var cleared: Boolean? = null,
    var answer: Response? = null,
    var notificationText: String? = null,
    var userID: String? = null,
    var status: String? = null,
    var createdTime: Long? = null,
    var uniqueKey: String? = null,
    var followId: String? = null,
    var followUpQuery: Query? = null
)
