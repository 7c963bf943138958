/*
 * Mutable Jackson-mapped suggestion entry whose descriptive fields are all optional; unknown input
 * properties are ignored and null fields are left out of output.
 */
package ai.cuddle.models.autosuggest

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Item(
    var category: String? = null,
    val typeId: String? = null,
    var label: String? = null,
    var group: String? = null,
    var typeLabel: String? = null,
    var matchedTokens: List<String>? = null,
    var offset: Int? = null,
    var span: String? = null,
    var basis: String? = null,
    var transactionName: String? = null,
    var transactionLabel: String? = null,
    var type: String? = null,
    var value: String? = null,
    var curatedAnalysisId: String? = null,
    var topic: String? = null,
    var text: String? = null
) {
    /**
     * Declared in the body rather than the constructor, so endsAt and isCurrent are outside the
     * data class's equals, hashCode, toString and copy; they start at 0 and false.
     */
    var endsAt: Int = 0
    var isCurrent: Boolean = false
}
