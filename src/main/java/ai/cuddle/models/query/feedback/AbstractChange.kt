/*
 * Defines the base type for query feedback changes. When reading JSON, Jackson uses the "type"
 * property to pick the subclass to build. When writing, null fields are left out, and unknown
 * incoming properties are skipped.
 */
package ai.cuddle.models.query.feedback

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import java.io.Serializable

@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    visible = true,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type"
)
/**
 * Each name must match the incoming "type" text exactly. For example, {"type":"MEASURE"} builds a
 * MeasureChange, and {"type":"CURATED_ANALYSIS_BO_CHANGE"} builds a BOChange.
 */
@JsonSubTypes(
    JsonSubTypes.Type(
        value = BusinessObjectChange::class,
        name = "BUSINESS_OBJECT"
    ),
    JsonSubTypes.Type(
        value = MeasureChange::class,
        name = "MEASURE"
    ),
    JsonSubTypes.Type(
        value = TopicChange::class,
        name = "CURATED_ANALYSIS_CHANGE"
    ), JsonSubTypes.Type(
        value = BOChange::class,
        name = "CURATED_ANALYSIS_BO_CHANGE"
    ),
    JsonSubTypes.Type(
        value = AdditionalEntityChange::class,
        name = "CURATED_ANALYSIS_ADDITIONAL_ENTITY_CHANGE"
    )
)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
abstract class AbstractChange : Serializable{
    @JsonIgnore
    @JsonProperty("type")
    @get:JsonIgnore
    @get:JsonProperty("type")
    @set:JsonProperty("type")
    var type: ChangeType? = null

    /**
     * The constant names are spelled the same as the subtype names above, so adding a change kind
     * means adding it in both places.
     */
    enum class ChangeType {
        BUSINESS_OBJECT,
        MEASURE,
        CURATED_ANALYSIS_CHANGE,
        CURATED_ANALYSIS_BO_CHANGE,
        CURATED_ANALYSIS_ADDITIONAL_ENTITY_CHANGE
    }

    companion object {
        /**
         * The fixed serialVersionUID keeps Java-serialized changes readable after recompiling, as
         * long as it stays unchanged.
         */
        private const val serialVersionUID = -5074635683035669237L
    }
}
