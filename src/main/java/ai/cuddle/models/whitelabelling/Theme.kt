/*
 * Jackson-bound theme holding a logo plus separate light and dark colour data.
 */
package ai.cuddle.models.whitelabelling

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Unknown JSON keys are skipped when reading, and null fields are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class Theme(
    var logo: String? = null,
    var light: ColorThemeData? = null,
    var dark: ColorThemeData? = null
)
