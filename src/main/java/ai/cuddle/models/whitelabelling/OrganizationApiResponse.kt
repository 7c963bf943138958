package ai.cuddle.models.whitelabelling

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Wrapper holding an organization with its whitelabelling data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class OrganizationApiResponse(
    var organization: Organization? = null
)
