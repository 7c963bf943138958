package ai.cuddle.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DownloadedAnswersData(
    @PrimaryKey val id: Int,
    @ColumnInfo var insightID: String?,
    @ColumnInfo var trackboardID: String?,
    @ColumnInfo var createdTime: Long?,
    @ColumnInfo var refreshTime: Long?,
    @ColumnInfo var isGrid: Boolean?,
    @ColumnInfo var refreshStatus: String?
)
