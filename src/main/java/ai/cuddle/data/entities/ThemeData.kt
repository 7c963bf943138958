/*
 * Room row of theme settings: a dark flag and strings for the interactive, disabled and six text
 * entries. The table takes the class name. The id defaults to 0 and is not generated, so rows made
 * without an id share one key.
 */
package ai.cuddle.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ThemeData (
    @field:PrimaryKey
    val id: Int = 0,
    @field:ColumnInfo
    val is_dark: Boolean?,
    @field:ColumnInfo
    val uiInteractive: String?,
    @field:ColumnInfo
    val uiInteractiveDisabled: String?,
    @field:ColumnInfo
    val text01: String?,
    @field:ColumnInfo
    val text02: String?,
    @field:ColumnInfo
    val text03: String?,
    @field:ColumnInfo
    val text04: String?,
    @field:ColumnInfo
    val text05: String?,
    @field:ColumnInfo
    val text06: String?
)
