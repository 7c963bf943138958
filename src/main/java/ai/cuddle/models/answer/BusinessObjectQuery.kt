/*
 * A Query fixed to category BUSINESS_OBJECT_DATA_RETRIEVAL; JSON ignores unknown fields and omits
 * nulls.
 */
package ai.cuddle.models.answer

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BusinessObjectQuery : Query(category = CATEGORY.BUSINESS_OBJECT_DATA_RETRIEVAL)
