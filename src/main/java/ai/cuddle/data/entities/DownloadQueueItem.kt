package ai.cuddle.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DownloadQueueItem(
    @PrimaryKey val id: Int,
    @ColumnInfo val insightID: String?,
    @ColumnInfo val trackboardID: String?,
    @ColumnInfo val refreshing: Int?,
    @ColumnInfo val isGrid: Boolean?
)
