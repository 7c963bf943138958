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

    @Query("SELECT * FROM downloaded_answers WHERE insightId = :insightId AND insightTrackingBoardId = :trackingBoardId LIMIT 1")
    @Nullable
    Object findAnswerByQuestionAndTrack(@Nullable String insightId, @Nullable String trackingBoardId, @NotNull Continuation<? super DownloadedAnswersData> continuation);

    @Query("DELETE FROM downloaded_answers WHERE lastRefreshId = :refreshId")
    @Nullable
    Object deleteByRefreshId(@NotNull String refreshId, @NotNull Continuation<? super Unit> continuation);

    @Insert
    @Nullable
    Object saveCuratedAnalyses(@NotNull CuratedAnalysisCacheData[] analyses, @NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM curated_analyses")
    @Nullable
    Object clearCuratedAnalyses(@NotNull Continuation<? super Unit> continuation);

    @Insert
    @Nullable
    Object saveInQueue(@NotNull DownloadQueueItem[] items, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT * FROM curated_analyses WHERE insightId IN (:insightIds)")
    @NotNull
    LiveData<List<CuratedAnalysisCacheData>> watchCuratedAnalyses(@NotNull String[] insightIds);

    @Query("SELECT timestamp FROM downloaded_answers WHERE insightId = :insightId ORDER BY timestamp DESC LIMIT 1")
    @Nullable
    Object findLastTimestamp(@Nullable String insightId, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT COUNT(*) FROM download_queue")
    @NotNull
    Flow<Integer> observeQueueSize();

    @Delete
    @Nullable
    Object remove(@NotNull DownloadQueueItem item, @NotNull Continuation<? super Unit> continuation);

    @Update
    @Nullable
    Object updateAnswer(@NotNull DownloadedAnswersData answer, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT lastRefreshId FROM downloaded_answers WHERE insightId = :insightId")
    @Nullable
    Object findRefreshIdsForInsight(@Nullable String insightId, @NotNull Continuation<? super List<String>> continuation);

    @Query("DELETE FROM downloaded_answers WHERE insightId = :insightId AND insightTrackingBoardId = :trackingBoardId")
    @Nullable
    Object deleteByQuestionAndTrack(@Nullable String insightId, @Nullable String trackingBoardId, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT COUNT(*) FROM downloaded_answers WHERE for_user = :forUser AND insightId = :questionId")
    @Nullable
    Object countForUser(@Nullable String forUser, @Nullable String questionId, @NotNull Continuation<? super Integer> continuation);

    @Query("SELECT COUNT(*) FROM downloaded_answers WHERE read_status = 1 AND for_user = :forUser AND insightId = :questionId")
    @Nullable
    Object countUnreadForUser(@Nullable String forUser, @Nullable String questionId, @NotNull Continuation<? super Integer> continuation);

    @Query("DELETE FROM downloaded_answers")
    @Nullable
    Object clearAll(@NotNull Continuation<? super Unit> continuation);

    @Query("SELECT timestamp FROM downloaded_answers WHERE for_print = :forPrint ORDER BY timestamp DESC LIMIT 1")
    @Nullable
    Object findLatestTimestampForPrint(boolean forPrint, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT * FROM downloaded_answers WHERE insightId = :insightId AND insightTrackingBoardId = :trackingBoardId LIMIT 1")
    @NotNull
    Flow<DownloadedAnswersData> watchDownloadedAnswer(@Nullable String insightId, @Nullable String trackingBoardId);

    @Query("UPDATE downloaded_answers SET read_status = 0 WHERE lastRefreshId = :lastRefreshId")
    @Nullable
    Object markAsRead(@NotNull String lastRefreshId, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT COUNT(*) FROM download_queue")
    @NotNull
    Flow<Integer> queueSizeFlow();

    @Query("SELECT timestamp FROM downloaded_answers WHERE insightId = :insightId AND insightTrackingBoardId = :trackingBoardId LIMIT 1")
    @Nullable
    Object findTimestamp(@Nullable String insightId, @Nullable String trackingBoardId, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT COUNT(*) FROM downloaded_answers WHERE insightId = :insightId")
    @Nullable
    Object countByQuestion(@Nullable String insightId, @NotNull Continuation<? super Integer> continuation);

    @Query("UPDATE last_updated_time SET refreshTime = :refreshTime WHERE refreshKey = :refreshKey")
    @Nullable
    Object updateRefreshTime(@NotNull String refreshKey, long refreshTime, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT refreshTime FROM last_updated_time WHERE refreshKey = :refreshKey LIMIT 1")
    @Nullable
    Object getLastRefreshTime(@NotNull String refreshKey, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT lastRefreshId FROM downloaded_answers WHERE for_print = :forPrint")
    @Nullable
    Object findRefreshIdsForPrint(boolean forPrint, @NotNull Continuation<? super List<String>> continuation);

    @Query("SELECT timestamp FROM downloaded_answers WHERE insightId = :insightId ORDER BY timestamp ASC LIMIT 1")
    @Nullable
    Object findFirstTimestamp(@Nullable String insightId, @NotNull Continuation<? super Long> continuation);

    @Query("DELETE FROM last_updated_time")
    @Nullable
    Object clearRefreshTimes(@NotNull Continuation<? super Unit> continuation);

    @Insert
    @Nullable
    Object saveRefreshTime(@NotNull RefreshTimeEntity item, @NotNull Continuation<? super Unit> continuation);

    @Query("UPDATE downloaded_answers SET ready_to_print = 0 WHERE insightId = :insightId AND insightTrackingBoardId = :trackingBoardId")
    @Nullable
    Object clearReadyFlag(@Nullable String insightId, @Nullable String trackingBoardId, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT COUNT(*) FROM download_queue WHERE status = :status")
    int countQueuedByStatus(@Nullable String status);

    @Query("DELETE FROM download_queue")
    @Nullable
    Object clearQueue(@NotNull Continuation<? super Unit> continuation);

    @Query("SELECT COUNT(*) FROM downloaded_answers WHERE read_status = 1")
    @Nullable
    Object countUnread(@NotNull Continuation<? super Integer> continuation);

    @Query("SELECT * FROM download_queue ORDER BY timestamp ASC LIMIT :limit")
    @Nullable
    Object getNextFromQueue(int limit, @NotNull Continuation<? super List<DownloadQueueItem>> continuation);

    @Query("SELECT COUNT(*) FROM download_queue")
    @Nullable
    Object countQueued(@NotNull Continuation<? super Integer> continuation);

    @Query("SELECT COUNT(*) > 0 FROM downloaded_answers WHERE read_status = 1 AND for_user = :forUser AND insightId = :questionId")
    @Nullable
    Object hasUnreadForUser(@Nullable String forUser, @Nullable String questionId, @NotNull Continuation<? super Boolean> continuation);

    @Query("UPDATE downloaded_answers SET ready_to_print = :readyToPrint")
    @Nullable
    Object updateReadyToPrint(boolean readyToPrint, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT * FROM curated_analyses WHERE insightId = :insightId")
    @Nullable
    Object findCuratedAnalysis(@NotNull String insightId, @NotNull Continuation<? super CuratedAnalysisCacheData> continuation);
}
