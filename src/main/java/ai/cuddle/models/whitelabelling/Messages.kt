/*
 * Root of the whitelabel message tree, which nests into DriverAnalysisMessage and then
 * DriverAnalysisLoadingMessages.
 */
package ai.cuddle.models.whitelabelling

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Messages (
    var driverAnalysis: DriverAnalysisMessage? = null
)
