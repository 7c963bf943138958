/*
 * Holds a user's creation time, email and name, each defaulting to null.
 */
package ai.cuddle.models.query

data class User(
    var created: String? = null,
    var email: String? = null,
    var name: String? = null
)
