package ai.cuddle.models.whitelabelling

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Whitelabelling settings of an organization: theme, driver analysis switch and messages.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Organization(
    var theme: Theme? = null,
    var enableDriverAnalysis: Boolean = false,
    var messages: Messages? = null
)
