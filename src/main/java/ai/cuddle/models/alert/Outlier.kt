/*
 * Groups an outlier's dated OutlierValue entries under a string key map, with an optional
 * uniqueKey.
 */
package ai.cuddle.models.alert

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Unknown JSON fields are skipped when reading, and null fields are omitted when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Outlier(
    var key: Map<String, String>? = HashMap(),
    var value : MutableList<OutlierValue> = ArrayList(),
    var uniqueKey : String ? = null
): Serializable
