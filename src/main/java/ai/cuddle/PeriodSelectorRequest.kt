/*
 * Request body combining period-pill data with Meta, serialized by Jackson without null fields.
 */
package ai.cuddle

import ai.cuddle.models.meta.Meta
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PeriodSelectorRequest(
    val data: PeriodPillData,
    val meta: Meta
) {
}
