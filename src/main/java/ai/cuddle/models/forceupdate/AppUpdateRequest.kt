/*
 * Serializable app update query naming an app and its platform type.
 */
package ai.cuddle.models.forceupdate

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import java.io.Serializable

import kotlin.jvm.JvmOverloads

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AppUpdateRequest @JvmOverloads constructor(

    val appName: String? = null,

    val type: String = "android"
) : Serializable
