/*
 * Holds two flags, group-by membership and sorting, both false by default. As a data class,
 * equality compares both flags.
 */
package ai.cuddle.models.query.interpretation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Filter(

    var isInGroupBy: Boolean = false,

    var isSorted: Boolean = false
)
