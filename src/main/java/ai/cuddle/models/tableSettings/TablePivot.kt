/*
 * Wraps a TableSettings under the single property tablePivot.
 */
package ai.cuddle.models.tableSettings

/**
 * The wrapped reference is read-only, but its own fields can still change.
 */
data class TablePivot(
    val tablePivot: TableSettings
)
