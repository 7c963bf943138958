/*
 * Carries one user's context record as a nullable, serializable JSON object: the source context,
 * type, reward, frequency and a not-applicable flag.
 */
package ai.cuddle.models.answer.explore

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Unknown JSON properties are skipped on reading, and null fields are left out on writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UserContextGroupVO (
    var sourceContext: UserContextVO? = null,
    var userId: String? = null,
    var type: String? = null,
    var reward: Double? = null,
    var frequency: Long? = null,
    var notApplicable: Boolean? = null,
) : Serializable {

}
