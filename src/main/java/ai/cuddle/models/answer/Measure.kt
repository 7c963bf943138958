/*
 * A measure's name, label and optional MeasureFilter list. Unknown JSON fields are ignored on
 * read, and null fields are left out on write.
 */
package ai.cuddle.models.answer

import ai.cuddle.models.query.interpretation.elements.measure.MeasureFilter

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Measure(
    var name: String? = null,
    var label: String? = null,
    var filters: List<MeasureFilter>? = null
) : Serializable
