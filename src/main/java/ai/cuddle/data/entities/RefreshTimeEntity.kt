package ai.cuddle.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RefreshTimeEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo val key: String?,
    @ColumnInfo val refreshTime: Long?
)
