package ai.cuddle.models.language

/** A language the app can be shown in: [id] is its language tag, [name] its own name. */
data class Language(val id: String? = null, val name: String? = null)
