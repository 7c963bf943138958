/*
 * Base query model that Jackson reads polymorphically: the "category" JSON property picks one of
 * five subclasses to build, and because the type id is visible, the same value also fills the
 * category field. Every constructor parameter has a default, so Jackson can build an instance
 * without arguments.
 */
package ai.cuddle.models.answer

import ai.cuddle.models.follow.FollowPermission
import ai.cuddle.models.query.interpretation.elements.period.PeriodElement
import ai.cuddle.models.query.interpretation.rank.RankDetails

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonSubTypes(
    JsonSubTypes.Type(value = BusinessObjectQuery::class, name = "BUSINESS_OBJECT_DATA_RETRIEVAL"),
    JsonSubTypes.Type(value = DataRetrievalQuery::class, name = "QUERY_DATA_RETRIEVAL"),
    JsonSubTypes.Type(value = DiagnosticQuery::class, name = "DIAGNOSTIC_DATA_RETRIEVAL"),
    JsonSubTypes.Type(value = AlgorithmExecution::class, name = "ALGORITHM_EXECUTION"),
    JsonSubTypes.Type(value = AnalysisExecution::class, name = "ANALYSIS_EXECUTION"),
)
/**
 * With Id.NAME and As.PROPERTY, the type id is written and read as a plain "category" field next
 * to the other fields, not as a wrapper object.
 */
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "category", use = JsonTypeInfo.Id.NAME, visible = true)
open class Query(
    var id: String? = null,
    var correlationId: String? = null,
    open var category: CATEGORY? = null,
    var type: String? = null,
    var label: String? = null,
    var order: Order? = null,
    open var measures: List<Measure>? = null,
    var score: Float = 0f,
    open var attributes: List<Attribute>? = null,
    open var period: PeriodElement? = null,
    var insightID: String? = null,
    var userID: String? = null,
    var metadata: Metadata? = null,
    var context: Context? = null,
    var source: String? = null,
    open var resources: List<Resource>? = null,
    var rank: RankDetails? = null,
    var followPermission: FollowPermission? = null,
    var followId: String? = null,
    var calendarBasis: String? = null,
) : Serializable, IExplorable
