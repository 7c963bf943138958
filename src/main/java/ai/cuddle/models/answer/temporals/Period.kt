/*
 * Wraps a nullable list of Temporal entries with untyped metadata of any kind.
 */
package ai.cuddle.models.answer.temporals

import java.io.Serializable

data class Period(
    @JvmField var temporals: List<Temporal>? = null,
    @JvmField var metadata: Any? = null
) : Serializable
