/*
 * Records a business object element before and after a change under the type name BUSINESS_OBJECT.
 * Either side may be null and is then omitted.
 */
package ai.cuddle.models.query.feedback

import ai.cuddle.models.query.interpretation.elements.BusinessObjectElement
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class BusinessObjectChange(
    var old: BusinessObjectElement? = null,
    var new: BusinessObjectElement? = null
) : AbstractChange()
