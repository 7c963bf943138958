/*
 * Bundles a column with its pivot, search and sort settings; each part is mutable, optional and
 * null by default.
 */
package ai.cuddle.models.tableSettings.columnSettings

data class ColumnSettings(

    var column: Column? = null,
    var pivot: Pivot? = null,
    var search: Search? = null,
    var sort: Sort? = null

)
