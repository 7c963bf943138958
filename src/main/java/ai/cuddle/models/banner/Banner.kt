package ai.cuddle.models.banner

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * An in-app banner: its text, the link it opens and its type ("PERMANENT" or a temporary one).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Banner(
    var link: String? = null,
    var bannerType: String? = null,
    var message: String? = null
)
