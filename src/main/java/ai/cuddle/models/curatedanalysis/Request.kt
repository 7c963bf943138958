/*
 * Carries a title, subtitle, icon, layout type and Tracks answer templates; every field is
 * nullable and starts as null.
 */
package ai.cuddle.models.curatedanalysis

import ai.cuddle.models.tracks.Tracks
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Request(
    var title: String?= null,
    var subTitle: String?= null,
    var icon: String?= null,
    var layoutType: String?= null,
    var answerTemplates: List<Tracks>?= null
)
