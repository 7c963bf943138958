/*
 * Keeps a column's search state: a list of Column entries, a search text and a disabled flag, all
 * optional and mutable.
 */
package ai.cuddle.models.tableSettings.columnSettings

data class Search(

    var list: List<Column>? = null,
    var text: String? = null,
    var disabled: Boolean? = null

)
