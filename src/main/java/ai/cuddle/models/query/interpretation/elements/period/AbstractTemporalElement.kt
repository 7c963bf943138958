/*
 * Base of the temporal elements that Jackson reads and writes polymorphically. The JSON property
 * type names one of four subclasses, and that name is also kept in the type field. Each shown
 * subclass sets that field in its own init block, so objects built in code carry the matching tag.
 */
package ai.cuddle.models.query.interpretation.elements.period

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonSubTypes(
    JsonSubTypes.Type(value = RelativeTemporalElement::class, name = "RELATIVE"),
    JsonSubTypes.Type(value = SpecificTemporalElement::class, name = "SPECIFIC"),
    JsonSubTypes.Type(value = LatestTemporalElement::class, name = "LATEST"),
    JsonSubTypes.Type(value = RangeTemporalElement::class, name = "RANGE")
)
/**
 * visible = true passes the type id on to the type setter, in addition to using it to pick the
 * subclass.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, visible = true, property = "type")
open class AbstractTemporalElement : Serializable {
    var id: String? = null
    var label: Label? = null
        private set
    var tense: Tense? = null
        private set
    var periodType: PeriodType? = null
    /**
     * interval and the two positions are non-null Ints defaulting to zero, so NON_NULL never drops
     * them from output.
     */
    var interval = 0
    var token: String? = null
    var recompute = false
        private set
    var startPosition = 0
    var lastPosition = 0
    var dateProperties: DateProperties? = null
        private set

    @JsonIgnore
    @JsonProperty("type")
    @get:JsonIgnore
    @get:JsonProperty("type")
    @set:JsonProperty("type")
    var type: Type? = null

    enum class Type {
        RELATIVE, SPECIFIC, RANGE, LATEST
    }

    companion object {
        const val serialVersionUID = 364926416081371788L
    }
}
