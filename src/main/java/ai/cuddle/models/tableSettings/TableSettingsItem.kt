/*
 * Splits Item entries into a selected list and an unselected list.
 */
package ai.cuddle.models.tableSettings

/**
 * Both lists are required and non-null, so an empty list stands for no entries.
 */
data class TableSettingsItem(
    var selected: List<Item>,
    var unselected: List<Item>
)
