/*
 * Holds a tag's code, label and type strings; unlike Outlier, it does not implement Serializable.
 */
package ai.cuddle.models.alert

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Tag(
    var code : String ? = null,
    var label : String ? = null,
    var type : String ? = null

)
