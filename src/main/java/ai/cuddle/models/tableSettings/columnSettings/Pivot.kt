/*
 * Holds a column's pivot type, an Error value and a nested TableSettings, so table settings can
 * sit inside a column setting.
 */
package ai.cuddle.models.tableSettings.columnSettings

import ai.cuddle.models.tableSettings.TableSettings

data class Pivot(

    val error: Error? = null,
    val type: String? = null,
    val settings: TableSettings? = null

)
