/*
 * Keeps an original and a modified TableSettingsItem side by side.
 */
package ai.cuddle.models.tableSettings

/**
 * Either side may be null, and both default to null.
 */
data class TableSettings(
    var original: TableSettingsItem? = null,
    var modified: TableSettingsItem? = null
)
