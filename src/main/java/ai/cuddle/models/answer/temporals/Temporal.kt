/*
 * Pairs a key and value with a list of Alternative key and value options.
 */
package ai.cuddle.models.answer.temporals

import java.io.Serializable

data class Temporal(
    @JvmField var alternatives: List<Alternative>? = null,
    @JvmField var key: String? = null,
    @JvmField var value: String? = null
) : Serializable
