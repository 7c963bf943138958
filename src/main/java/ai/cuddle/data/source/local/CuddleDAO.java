/*
 * Room data-access interface over four tables: downloaded answers, the curated-analysis cache, the
 * download queue and refresh-time entries. Suspending methods hand their SQL result back through
 * the continuation. Flow and LiveData methods re-run their query whenever Room sees the underlying
 * table change. Many DOWNLOADED_ANSWERS queries filter on the pair insight_id and trackboard_id. A
 * null argument there matches no row, because SQL equality with NULL is never true.
 */
package ai.cuddle.data.source.local;

import ai.cuddle.data.entities.CuratedAnalysisCacheData;
import ai.cuddle.data.entities.DownloadQueueItem;
import ai.cuddle.data.entities.DownloadedAnswersData;
import ai.cuddle.data.entities.RefreshTimeEntity;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface CuddleDAO {
    @Insert
    @Nullable
    Object saveAnswers(@NotNull DownloadedAnswersData[] answers, @NotNull Continuation<? super Unit> continuation);

    /**
     * There is no ORDER BY, so if several rows share the pair, which one is returned is
     * unspecified; when nothing matches, the result is null.
     */
    @Query("SELECT * FROM DOWNLOADED_ANSWERS WHERE insight_id = :insightId AND trackboard_id = :trackingBoardId LIMIT 1")
    @Nullable
    Object findAnswerByQuestionAndTrack(@Nullable String insightId, @Nullable String trackingBoardId, @NotNull Continuation<? super DownloadedAnswersData> continuation);

    /**
     * Removes every downloaded answer whose refresh_status equals the value exactly, for example
     * 'READ' rows after markAsRead.
     */
    @Query("DELETE FROM DOWNLOADED_ANSWERS WHERE refresh_status = :refreshStatus")
    @Nullable
    Object deleteByStatus(@NotNull String refreshStatus, @NotNull Continuation<? super Unit> continuation);

    @Insert
    @Nullable
    Object saveCuratedAnalyses(@NotNull CuratedAnalysisCacheData[] analyses, @NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM CURATED_ANALYSIS_CACHE")
    @Nullable
    Object clearCuratedAnalyses(@NotNull Continuation<? super Unit> continuation);

    @Insert
    @Nullable
    Object saveInQueue(@NotNull DownloadQueueItem[] items, @NotNull Continuation<? super Unit> continuation);

    /**
     * An empty array leaves the IN list empty, which matches nothing, so the LiveData emits an
     * empty list.
     */
    @Query("SELECT * FROM CURATED_ANALYSIS_CACHE WHERE insight_id IN (:insightIds)")
    @NotNull
    LiveData<List<CuratedAnalysisCacheData>> watchCuratedAnalyses(@NotNull String[] insightIds);

    /**
     * DESC with LIMIT 1 picks the newest refresh_time for the insight across all trackboards;
     * findFirstTimestamp is the ASC counterpart.
     */
    @Query("SELECT refresh_time FROM DOWNLOADED_ANSWERS WHERE insight_id = :insightId ORDER BY refresh_time DESC LIMIT 1")
    @Nullable
    Object findLastTimestamp(@Nullable String insightId, @NotNull Continuation<? super Long> continuation);

    /**
     * Re-emits the queue size each time DOWNLOAD_QUEUE is written; queueSizeFlow runs the
     * identical query.
     */
    @Query("SELECT COUNT(*) FROM DOWNLOAD_QUEUE")
    @NotNull
    Flow<Integer> observeQueueSize();

    /**
     * Rows are matched by primary key, so an item that is not in the table deletes nothing.
     */
    @Delete
    @Nullable
    Object deleteQueueItem(@NotNull DownloadQueueItem item, @NotNull Continuation<? super Unit> continuation);

    /**
     * Matched by primary key; an answer with no stored row updates nothing.
     */
    @Update
    @Nullable
    Object updateAnswer(@NotNull DownloadedAnswersData answer, @NotNull Continuation<? super Unit> continuation);

    /**
     * There is no DISTINCT, so a trackboard id appears once for each matching row.
     */
    @Query("SELECT trackboard_id FROM DOWNLOADED_ANSWERS WHERE insight_id = :insightId")
    @Nullable
    Object findRefreshIdsForInsight(@Nullable String insightId, @NotNull Continuation<? super List<String>> continuation);

    @Query("DELETE FROM DOWNLOADED_ANSWERS WHERE insight_id = :insightId AND trackboard_id = :trackingBoardId")
    @Nullable
    Object deleteByQuestionAndTrack(@Nullable String insightId, @Nullable String trackingBoardId, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT COUNT(*) FROM DOWNLOAD_QUEUE WHERE insight_id = :insightId AND trackboard_id = :trackboardId")
    @Nullable
    Object countForUser(@Nullable String insightId, @Nullable String trackboardId, @NotNull Continuation<? super Integer> continuation);

    /**
     * Counts only rows still in 'SUCCESS'; once markAsRead sets them to 'READ' for that
     * trackboard, they stop being counted.
     */
    @Query("SELECT COUNT(*) FROM DOWNLOADED_ANSWERS WHERE refresh_status = 'SUCCESS' AND insight_id = :insightId AND trackboard_id = :trackboardId")
    @Nullable
    Object countUnreadForUser(@Nullable String insightId, @Nullable String trackboardId, @NotNull Continuation<? super Integer> continuation);

    @Query("DELETE FROM DOWNLOADED_ANSWERS")
    @Nullable
    Object clearAll(@NotNull Continuation<? super Unit> continuation);

    /**
     * The boolean binds as 1 or 0, so true returns the newest refresh_time among rows with is_grid
     * = 1.
     */
    @Query("SELECT refresh_time FROM DOWNLOADED_ANSWERS WHERE is_grid = :isGrid ORDER BY refresh_time DESC LIMIT 1")
    @Nullable
    Object findLatestTimestampForPrint(boolean isGrid, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT * FROM DOWNLOADED_ANSWERS WHERE insight_id = :insightId AND trackboard_id = :trackingBoardId LIMIT 1")
    @NotNull
    Flow<DownloadedAnswersData> watchDownloadedAnswer(@Nullable String insightId, @Nullable String trackingBoardId);

    /**
     * Changes every row with that trackboard_id, whatever its insight or current status.
     */
    @Query("UPDATE DOWNLOADED_ANSWERS SET refresh_status = 'READ' WHERE trackboard_id = :trackboardId")
    @Nullable
    Object markAsRead(@NotNull String trackboardId, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT COUNT(*) FROM DOWNLOAD_QUEUE")
    @NotNull
    Flow<Integer> queueSizeFlow();

    @Query("SELECT refresh_time FROM DOWNLOADED_ANSWERS WHERE insight_id = :insightId AND trackboard_id = :trackingBoardId LIMIT 1")
    @Nullable
    Object findTimestamp(@Nullable String insightId, @Nullable String trackingBoardId, @NotNull Continuation<? super Long> continuation);

    /**
     * Returns a row count for the trackboard, not a timestamp.
     */
    @Query("SELECT COUNT(*) FROM DOWNLOADED_ANSWERS WHERE trackboard_id = :trackboardId")
    Object findLatestTimestamp(@Nullable String trackboardId, @NotNull Continuation<? super Integer> continuation);

    /**
     * UPDATE only changes an existing entry. If no row has this refresh_key nothing is written, so
     * saveRefreshTime must have inserted it first.
     */
    @Query("UPDATE REFRESH_TIME_ENTRY SET refresh_time = :refreshTime WHERE refresh_key = :refreshKey")
    @Nullable
    Object updateRefreshTime(@NotNull String refreshKey, long refreshTime, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT refresh_time FROM REFRESH_TIME_ENTRY WHERE refresh_key = :refreshKey LIMIT 1")
    @Nullable
    Object getLastRefreshTime(@NotNull String refreshKey, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT trackboard_id FROM DOWNLOADED_ANSWERS WHERE is_grid = :isGrid")
    @Nullable
    Object findRefreshIdsForPrint(boolean isGrid, @NotNull Continuation<? super List<String>> continuation);

    @Query("SELECT refresh_time FROM DOWNLOADED_ANSWERS WHERE insight_id = :insightId ORDER BY refresh_time ASC LIMIT 1")
    @Nullable
    Object findFirstTimestamp(@Nullable String insightId, @NotNull Continuation<? super Long> continuation);

    @Query("DELETE FROM REFRESH_TIME_ENTRY")
    @Nullable
    Object clearRefreshTimes(@NotNull Continuation<? super Unit> continuation);

    @Insert
    @Nullable
    Object saveRefreshTime(@NotNull RefreshTimeEntity item, @NotNull Continuation<? super Unit> continuation);

    /**
     * Sets is_grid to 0 for one insight and trackboard pair only; updateReadyToPrint sets it on
     * every row.
     */
    @Query("UPDATE DOWNLOADED_ANSWERS SET is_grid = 0 WHERE insight_id = :insightId AND trackboard_id = :trackingBoardId")
    @Nullable
    Object clearReadyFlag(@Nullable String insightId, @Nullable String trackingBoardId, @NotNull Continuation<? super Unit> continuation);

    /**
     * The plain int return makes this synchronous, and Room rejects it on the main thread unless
     * the database allows main-thread queries.
     */
    @Query("SELECT COUNT(*) FROM DOWNLOADED_ANSWERS WHERE refresh_status = :status")
    int countQueuedByStatus(@Nullable String status);

    @Query("DELETE FROM DOWNLOAD_QUEUE")
    @Nullable
    Object clearQueue(@NotNull Continuation<? super Unit> continuation);

    @Query("SELECT COUNT(*) FROM DOWNLOAD_QUEUE WHERE refreshing = 1")
    @Nullable
    Object countUnread(@NotNull Continuation<? super Integer> continuation);

    /**
     * Ascending id order with LIMIT returns the lowest ids first: for example, limit 3 over ids 5,
     * 2, 9, 7 gives 2, 5, 7. SQLite treats a negative limit as no limit.
     */
    @Query("SELECT * FROM DOWNLOAD_QUEUE ORDER BY id ASC LIMIT :limit")
    @Nullable
    Object getNextFromQueue(int limit, @NotNull Continuation<? super List<DownloadQueueItem>> continuation);

    @Query("SELECT COUNT(*) FROM DOWNLOAD_QUEUE")
    @Nullable
    Object countQueued(@NotNull Continuation<? super Integer> continuation);

    /**
     * Uses the same filter as countUnreadForUser and is true exactly when that count is above
     * zero.
     */
    @Query("SELECT COUNT(*) > 0 FROM DOWNLOADED_ANSWERS WHERE refresh_status = 'SUCCESS' AND insight_id = :insightId AND trackboard_id = :trackboardId")
    @Nullable
    Object hasUnreadForUser(@Nullable String insightId, @Nullable String trackboardId, @NotNull Continuation<? super Boolean> continuation);

    /**
     * There is no WHERE clause, so the flag is written to every downloaded answer.
     */
    @Query("UPDATE DOWNLOADED_ANSWERS SET is_grid = :readyToPrint")
    @Nullable
    Object updateReadyToPrint(boolean readyToPrint, @NotNull Continuation<? super Unit> continuation);

    /**
     * Yields one row even if several share the insight id, and null when none match.
     */
    @Query("SELECT * FROM CURATED_ANALYSIS_CACHE WHERE insight_id = :insightId")
    @Nullable
    Object findCuratedAnalysis(@NotNull String insightId, @NotNull Continuation<? super CuratedAnalysisCacheData> continuation);
}
