/*
 * Room row for a downloaded answer of an insight and trackboard, with created and refresh times as
 * Long values, a grid flag and a refresh status. Its fields are var, so a row can be changed in
 * place.
 */
package ai.cuddle.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DOWNLOADED_ANSWERS")
data class DownloadedAnswersData(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "insight_id") var insightID: String?,
    @ColumnInfo(name = "trackboard_id") var trackboardID: String?,
    @ColumnInfo(name = "created_at_time") var createdTime: Long?,
    @ColumnInfo(name = "refresh_time") var refreshTime: Long?,
    @ColumnInfo(name = "is_grid") var isGrid: Boolean?,
    @ColumnInfo(name = "refresh_status") var refreshStatus: String?
)
