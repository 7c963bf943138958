/*
 * Groups two optional lists of period and trend cue strings.
 */
package ai.cuddle.models.answer.pills

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Unknown JSON keys are ignored when read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class Cues(
    val periodCues: List<String>? = null,
    val trendCues: List<String>? = null
) : Serializable
