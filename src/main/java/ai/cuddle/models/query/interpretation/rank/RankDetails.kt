/*
 * Holds a rank request's settings: a type, an optional limit, three RankEntity lists, measure
 * names and a calendar basis. Every field is nullable and defaults to null, so an empty instance
 * is valid.
 */
package ai.cuddle.models.query.interpretation.rank

import ai.cuddle.models.query.interpretation.elements.period.CalendarBasis
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Unknown JSON keys are skipped on read, and null fields are left out on write, so only the fields
 * that are set appear in the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class RankDetails(
    var type: RankType? = null,
    var limit: Int? = null,
    var entities: MutableList<RankEntity>? = null,
    var groupEntities: MutableList<RankEntity>? = null,
    var drilldownEntities: MutableList<RankEntity>? = null,
    var measures: List<String>? = null,
    var calendarBasis: CalendarBasis? = null,
) : Serializable
