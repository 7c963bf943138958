/*
 * Carries a single optional label as a Serializable value.
 */
package ai.cuddle.models.answer

import java.io.Serializable

data class AttributeDisplayValue(
    var label: String? = null
) : Serializable
