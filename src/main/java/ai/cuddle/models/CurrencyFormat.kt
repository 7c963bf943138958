/*
 * Wraps a single value of any type under currencyFormat, and Jackson ignores unknown incoming
 * fields.
 */
package ai.cuddle.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CurrencyFormat (
	var currencyFormat : Any
)
