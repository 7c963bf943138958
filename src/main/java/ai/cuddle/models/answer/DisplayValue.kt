/*
 * Pairs an untyped value with an untyped display form, plus a type string and two optional
 * integers; nulls are omitted from JSON.
 */
package ai.cuddle.models.answer

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DisplayValue(
    var value: Any? = null,
    var display: Any? = null,
    var type: String? = null,
    var minDate: Int? = null,
    var resultTimelineIndex: Int? = null
) : Serializable
