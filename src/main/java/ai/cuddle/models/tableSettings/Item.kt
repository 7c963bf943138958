/*
 * Describes a labelled entry that has a value and a list of strings.
 */
package ai.cuddle.models.tableSettings

/**
 * All three fields are required and none has a default.
 */
data class Item(
    var label: String,
    var list: List<String>,
    var value: String
)
