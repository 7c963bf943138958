/*
 * Carries an optional maximum transaction date string through JSON; a null date is left out and
 * unknown input fields are ignored.
 */
package ai.cuddle.models.answer

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PeriodDisplay(
    var maxTransactionDate: String? = null
): Serializable
