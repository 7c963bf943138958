/*
 * Declares the Room database that holds the downloaded-answer, curated-analysis cache,
 * download-queue and refresh-time tables, and exposes their shared DAO.
 */
package ai.cuddle.data.source.local;

import ai.cuddle.data.entities.CuratedAnalysisCacheData;
import ai.cuddle.data.entities.DownloadQueueItem;
import ai.cuddle.data.entities.DownloadedAnswersData;
import ai.cuddle.data.entities.RefreshTimeEntity;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import org.jetbrains.annotations.NotNull;

/**
 * Schema version 2: changing any listed entity without raising this version makes Room fail when
 * it opens the database.
 */
@StabilityInferred(parameters = 0)
@Database(entities = {DownloadedAnswersData.class, CuratedAnalysisCacheData.class, DownloadQueueItem.class, RefreshTimeEntity.class}, version = 2)
@TypeConverters
public abstract class CuddleDatabase extends RoomDatabase {
    @NotNull
    public abstract CuddleDAO getCuddleDao();
}
