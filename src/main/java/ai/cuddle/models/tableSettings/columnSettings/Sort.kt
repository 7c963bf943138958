/*
 * Unlike the other column settings, the sort order is required and has no default value.
 */
package ai.cuddle.models.tableSettings.columnSettings

data class Sort(

    var order: String

)
