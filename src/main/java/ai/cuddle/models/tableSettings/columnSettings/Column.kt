/*
 * Describes one column as an optional label, value and untyped meta data, each null by default.
 */
package ai.cuddle.models.tableSettings.columnSettings

data class Column(
    val label: String? = null,
    val value: String? = null,
    val meta: Any? = null
)
