/*
 * Records a measure element before and after a change under the type name MEASURE. Either side may
 * be null and is then omitted.
 */
package ai.cuddle.models.query.feedback

import ai.cuddle.models.query.interpretation.elements.measure.MeasureElement
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class MeasureChange(
    var old: MeasureElement? = null,
    var new: MeasureElement? = null
) : AbstractChange()
