/*
 * Holds a user's profile and settings, nesting Trackboard lists, a Nudge and per-key onboarding
 * flags in a two-level map. Every property is nullable with a null default, except purged, which
 * defaults to false.
 */
package ai.cuddle.models.user.info

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Unknown JSON fields are ignored on read and null properties are omitted on write, so values
 * missing from the input stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UserConfig(
        var userID: String? = null,
        var trackboards: List<Trackboard>? = null,
        var nudges: Nudge? = null,
        var emailID: String? = null,
        var createdAt: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var recentQuestions: List<String>? = null,
        var onBoardingStates: Map<String, Map<String, Boolean>>? = null,
        var purged : Boolean = false,
        var resyncData: Boolean? = null,
        var projectID: String? = null
)
