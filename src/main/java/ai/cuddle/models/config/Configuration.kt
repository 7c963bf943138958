package ai.cuddle.models.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Settings from `GET /configurationapi/settings`: the speech service's key, saved as VOICE_SUBSCRIPTION_KEY.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Configuration {
    var voiceSubscriptionKey: String? = null
}
