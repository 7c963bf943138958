/*
 * Holds one optional key and value string pair, exposed as plain Java fields.
 */
package ai.cuddle.models.answer.temporals

import java.io.Serializable

data class Alternative(
    @JvmField var key: String? = null,
    @JvmField var value: String? = null
) : Serializable
