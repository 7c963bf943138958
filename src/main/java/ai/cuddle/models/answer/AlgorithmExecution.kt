/*
 * A Query fixed to category ALGORITHM_EXECUTION; JSON ignores unknown fields and omits nulls.
 */
package ai.cuddle.models.answer

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AlgorithmExecution : Query(category = CATEGORY.ALGORITHM_EXECUTION)
