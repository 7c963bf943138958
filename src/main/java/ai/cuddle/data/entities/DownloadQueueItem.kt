/*
 * Room row for the download queue that names an insight and a trackboard, with nullable refreshing
 * and grid values. Room generates the id when a row is inserted with zero.
 */
package ai.cuddle.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DOWNLOAD_QUEUE")
data class DownloadQueueItem(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "insight_id") val insightID: String?,
    @ColumnInfo(name = "trackboard_id") val trackboardID: String?,
    @ColumnInfo(name = "refreshing") val refreshing: Int?,
    @ColumnInfo(name = "is_grid") val isGrid: Boolean?
)
