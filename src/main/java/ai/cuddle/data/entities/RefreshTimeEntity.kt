/*
 * Room row that stores a Long refresh time against a string key; Room generates the id when a row
 * is inserted with zero.
 */
package ai.cuddle.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "REFRESH_TIME_ENTRY")
data class RefreshTimeEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "refresh_key") val key: String?,
    @ColumnInfo(name = "refresh_time") val refreshTime: Long?
)
