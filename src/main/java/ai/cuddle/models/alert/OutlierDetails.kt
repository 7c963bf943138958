/*
 * Holds the predicted weighted score and difference, plus text statements, for one OutlierValue;
 * every field is nullable.
 */
package ai.cuddle.models.alert

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Scores left unset stay null and are not written to JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class OutlierDetails(
    var weighted_score_predicted : Double? = null,
    var difference_predicted : Double? = null,
    var statements : MutableList<String> ? = ArrayList(),
): Serializable
