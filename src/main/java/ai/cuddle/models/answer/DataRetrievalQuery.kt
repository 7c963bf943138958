/*
 * Represents a query with the parent Query's category fixed to QUERY_DATA_RETRIEVAL, adding an
 * optional period element.
 */
package ai.cuddle.models.answer

import ai.cuddle.models.query.interpretation.elements.period.PeriodElement

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DataRetrievalQuery(var periodElement: PeriodElement? = null) : Query(category = CATEGORY.QUERY_DATA_RETRIEVAL)
