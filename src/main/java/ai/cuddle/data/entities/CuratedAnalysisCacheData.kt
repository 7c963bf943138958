package ai.cuddle.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CuratedAnalysisCacheData(
    @PrimaryKey val id: Int,
    @ColumnInfo var insightID: String,
    @ColumnInfo val data: String?
)
