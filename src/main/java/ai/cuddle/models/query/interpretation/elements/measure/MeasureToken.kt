/*
 * Carries two string lists, used and unused, serialized with Jackson; unknown JSON fields are
 * skipped.
 */
package ai.cuddle.models.query.interpretation.elements.measure

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MeasureToken(
    var used: MutableList<String>? = ArrayList<String>(),
    var unused: MutableList<String>? = ArrayList<String>()
) : Serializable
