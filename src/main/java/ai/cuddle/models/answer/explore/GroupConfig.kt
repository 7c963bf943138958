/*
 * Holds one group's display and prefetch flags plus its layout strings, read from and written to
 * JSON by Jackson and also usable with Java serialization.
 */
package ai.cuddle.models.answer.explore

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import java.io.Serializable

/**
 * Unknown JSON keys are skipped on read; on write, null fields are dropped, so the plain Boolean
 * flags are always written, while moreAvailable and learnable appear only when set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GroupConfig(
        var shouldPrefetchAnswer: Boolean = false,
        var moreApplicable: Boolean = false,
        var shouldUseModalForAnswer: Boolean = false,
        var layout: String? = null,
        var layoutType: String? = null,
        var displayMeasure: Boolean = false,
        var displayAttribute: Boolean = false,
        var displayTimePeriod: Boolean = false,
        var shouldPrefetchAllAnswers: Boolean = false,
        var moreAvailable: Boolean? = null,
        var learnable: Boolean? = null
) : Serializable
