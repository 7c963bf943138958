/*
 * Holds three optional counts: unread, active and total. Unknown JSON keys are ignored, and null
 * counts are left out when serialized.
 */
package ai.cuddle.models.alert

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class NudgeMetaResponse(var unreadCount: Int? = null, var activeCount: Int? = null, var totalCount: Int? = null) :
    Serializable
