/*
 * Room row that caches analysis data as text for each insight ID, in the table that the version 2
 * migration creates.
 */
package ai.cuddle.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "CURATED_ANALYSIS_CACHE")
data class CuratedAnalysisCacheData(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "insight_id") var insightID: String,
    @ColumnInfo(name = "data") val data: String?
)
