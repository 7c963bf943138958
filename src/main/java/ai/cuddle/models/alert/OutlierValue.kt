/*
 * Pairs a date string with its OutlierDetails, as one entry in an Outlier's value list.
 */
package ai.cuddle.models.alert

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Either field may be null and is then omitted from JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class OutlierValue(
    var date : String ? = null,
    var details : OutlierDetails? = null
): Serializable
