/*
 * Declares the app's data operations as one contract. Results arrive wrapped in Result or
 * WebSocketResult, as Couchbase Lite Database and LiveQuery handles, or through Flow and LiveData
 * streams. Suspending operations take a trailing Continuation and return Object, following
 * Kotlin's suspend calling convention. A Java caller therefore gets back either the value or the
 * coroutine suspension marker, with the real value delivered through the continuation. Observing
 * members return Flow, LiveData or LiveQuery, which deliver updates over time instead of a single
 * value, so callers must keep collecting or observing to see changes.
 */
package ai.cuddle.data.source;

import ai.cuddle.data.Result;
import ai.cuddle.data.WebSocketResult;
import ai.cuddle.data.entities.CuratedAnalysisCacheData;
import ai.cuddle.data.entities.DownloadQueueItem;
import ai.cuddle.data.entities.DownloadedAnswersData;
import ai.cuddle.data.entities.RefreshTimeEntity;
import ai.cuddle.models.LogInsightDataRequest;
import ai.cuddle.models.TimezoneSettings;
import ai.cuddle.models.alert.AlertWraper;
import ai.cuddle.models.alert.LoadMoreNudgesResponse;
import ai.cuddle.models.analysis.AnalysisResponse;
import ai.cuddle.models.analysis.Document;
import ai.cuddle.models.analysis.analysislist.AnalysisFilters;
import ai.cuddle.models.analysis.analysislist.AnalysisItem;
import ai.cuddle.models.analysis.analysislist.AnalysisListResponse;
import ai.cuddle.models.analysis.status.AutoAnalysisStatus;
import ai.cuddle.models.answer.Query;
import ai.cuddle.models.answer.explore.GroupResponseVO;
import ai.cuddle.models.autosuggest.AutoSuggestRequest;
import ai.cuddle.models.autosuggest.Search;
import ai.cuddle.models.banner.Banner;
import ai.cuddle.models.configurations.Guides;
import ai.cuddle.models.curatedanalysis.CuratedAnalysis;
import ai.cuddle.models.curatedanalysis.CuratedAnalysisSearchRequest;
import ai.cuddle.models.datadiscovery.DataOnCuddleSearchItem;
import ai.cuddle.models.datadiscovery.Transaction;
import ai.cuddle.models.follow.MaxNumberOfFollowAllowedRequest;
import ai.cuddle.models.follow.MaxNumberOfFollowAllowedResponse;
import ai.cuddle.models.onboarding.SetOnboardingRequest;
import ai.cuddle.models.onboarding.SetOnboardingResponse;
import ai.cuddle.models.onboarding.questions.OnboardingQuestions;
import ai.cuddle.models.query.ExplorePeriodChangeRequest;
import ai.cuddle.models.query.interpretation.BOSearch.BOSearchResult;
import ai.cuddle.models.tracks.BulkAddToTrackRequest;
import ai.cuddle.models.tracks.BulkAddToTrackResponse;
import ai.cuddle.models.tracks.Tracks;
import ai.cuddle.models.user.info.Insights;
import ai.cuddle.models.whitelabelling.OrganizationApiResponse;

import androidx.lifecycle.LiveData;

import com.couchbase.lite.Database;
import com.couchbase.lite.LiveQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CuddleRepository {

    /**
     * Completes with Unit, so the caller learns only that the call finished or threw, not whether
     * an entry with this id was present.
     */
    @Nullable
    Object removeFromQueue(@NotNull String id, @NotNull Continuation<? super Unit> cont);

    /**
     * The outcome arrives as a Result through the continuation, so callers unwrap it instead of
     * receiving the AnalysisResponse directly.
     */
    @Nullable
    Object fetchAnalysis(@NotNull Query query, @NotNull Continuation<? super Result<AnalysisResponse>> cont);

    @Nullable
    Object watchDownloadedAnswers(@NotNull String discussionId, @NotNull Continuation<? super Result<Boolean>> cont);

    /**
     * Returned without suspending and may be null, so callers check it before attaching listeners.
     */
    @Nullable
    LiveQuery getProjectsLiveQuery();

    /**
     * Paired with watchDownloadedAnswers for the same discussion id; its Result<Boolean> reports
     * the outcome of the stop request.
     */
    @Nullable
    Object stopWatchingDownloadedAnswers(@NotNull String discussionId, @NotNull Continuation<? super Result<Boolean>> cont);

    @Nullable
    Object enqueueDownload(@NotNull DownloadQueueItem item, @NotNull Continuation<? super Unit> cont);

    @Nullable
    Object deleteCouchbaseDb(@NotNull Continuation<? super Result<Boolean>> cont);

    /**
     * Returned immediately; counts only arrive while a collector is collecting the flow.
     */
    @NotNull
    Flow<Integer> observePendingCount();

    @Nullable
    LiveQuery queryInsights(@NotNull List<Insights> insights);

    /**
     * Values may be of any type, since the map is declared with a wildcard value type.
     */
    @Nullable
    Object saveToLocalDB(@NotNull Map<String, ? extends Object> properties, @NotNull Continuation<? super Unit> cont);

    @Nullable
    Object logInsight(@NotNull LogInsightDataRequest req, @NotNull Continuation<? super Unit> cont);

    @Nullable
    Object deleteExpiredAnswers(@NotNull Continuation<? super Unit> cont);

    @Nullable
    LiveQuery answersWaitingForPrinting();

    /**
     * LiveData delivers values only to active observers, so an inactive screen receives the
     * current cache when it becomes active again.
     */
    @NotNull
    LiveData<List<CuratedAnalysisCacheData>> getCuratedAnalysisCache(@NotNull List<String> registeredInsightIs);

    @Nullable
    LiveQuery allQueuedAnswers();

    @Nullable
    LiveQuery queryInsightAnswers(@NotNull List<Insights> insights);

    @Nullable
    Object searchCuratedAnalyses(@NotNull CuratedAnalysisSearchRequest request, @NotNull Continuation<? super Result<? extends List<CuratedAnalysis>>> cont);

    @Nullable
    Object onboardStatus(@NotNull String id, @NotNull Continuation<? super Result<? extends List<OnboardingQuestions>>> cont);

    @Nullable
    Object setNotificationsEnabled(boolean enabled, @NotNull Continuation<? super Unit> cont);

    Object deleteNudges(@NotNull String answerId, @NotNull List<String> insightIds, @NotNull Continuation<? super Boolean> cont);

    /**
     * Returns the Couchbase Lite handle synchronously and may return null.
     */
    @Nullable
    Database getLocalDB();

    @Nullable
    Object fetchActiveSubscriptions(@NotNull String questionSlug, @NotNull Continuation<? super Result<? extends ArrayList<Transaction>>> cont);

    @Nullable
    Object saveCuratedAnalysisToCache(@NotNull CuratedAnalysisCacheData data, @NotNull Continuation<? super Unit> cont);

    @Nullable
    Object cellQuery(@NotNull ExplorePeriodChangeRequest request, @NotNull Continuation<? super Result<GroupResponseVO>> cont);

    /**
     * The trackboard id may be null, while the request itself is required.
     */
    @Nullable
    Object bulkAddToTrackboard(@NotNull BulkAddToTrackRequest req, @Nullable String trackingBoardId, @NotNull Continuation<? super Result<BulkAddToTrackResponse>> cont);

    @Nullable
    Object updateReadyToPrint(boolean readyToPrint, @NotNull Continuation<? super Unit> cont);

    /**
     * Accepts a null insight id and returns a plain list rather than a Result.
     */
    @Nullable
    Object getRefreshIds(@Nullable String insightId, @NotNull Continuation<? super List<String>> cont);

    @Nullable
    Object findTerms(@NotNull String query, @NotNull Continuation<? super Result<? extends Map<String, DataOnCuddleSearchItem>>> cont);

    @Nullable
    Object updateAnswerAsRead(@Nullable String id, @Nullable String chartId, @NotNull Continuation<? super Unit> cont);

    /**
     * Neither this nor clearRepo suspends; each returns void and runs synchronously on the calling
     * thread.
     */
    void clearAllData();

    @Nullable
    Object countAnswersForUser(@Nullable String forUser, @Nullable String questionId, @NotNull Continuation<? super Integer> cont);

    /**
     * Takes a plain int epoch alongside the filters and wraps the listing in a Result.
     */
    Object fetchAnalysisList(int epoch, @NotNull AnalysisFilters analysisFilters, @NotNull Continuation<? super Result<AnalysisListResponse>> cont);

    @Nullable
    Object countAnswersWithStatus(@Nullable String forUser, @Nullable String questionId, @NotNull Continuation<? super Integer> cont);

    @Nullable
    Object hasDownloaded(@NotNull String insightId, @NotNull Continuation<? super Boolean> cont);

    @Nullable
    Object clearAnswers(@NotNull Continuation<? super Unit> cont);

    /**
     * Returns nothing and does not suspend, so it gives the caller no result or completion signal
     * of its own.
     */
    void searchAutoSuggest(@NotNull AutoSuggestRequest autoSuggestRequest);

    /**
     * The timestamp is a boxed Long delivered through the continuation, selected by the forPrint
     * flag.
     */
    @Nullable
    Object getTimestampForSync(boolean forPrint, @NotNull Continuation<? super Long> cont);

    /**
     * Wraps the alert data in a Result, whereas fetchNudges below hands back the AlertWraper
     * unwrapped.
     */
    @Nullable
    Object nudges(@NotNull Query query, boolean flag, @NotNull Continuation<? super Result<AlertWraper>> cont);

    /**
     * Both ids are nullable and the flow is returned without suspending; values arrive only while
     * it is collected.
     */
    @NotNull
    Flow<DownloadedAnswersData> observeDownloadedAnswer(@Nullable String insightIds, @Nullable String trackId);

    @Nullable
    Object fetchNudges(@NotNull String id, boolean flag, @NotNull Continuation<? super AlertWraper> cont);

    @Nullable
    Object markAnswersAsRead(@NotNull String questionIs, @NotNull Continuation<? super Unit> cont);

    @Nullable
    Object insertDownloadedAnswers(@NotNull DownloadedAnswersData answers, @NotNull Continuation<? super Unit> cont);

    @NotNull
    Flow<Integer> getDownloadQueueCount();

    /**
     * Search results arrive wrapped in WebSocketResult and are seen only by active observers.
     */
    @NotNull
    LiveData<WebSocketResult<Search>> getLocalSearchResults();

    @Nullable
    Object findTimestamp(@Nullable String insightId, @Nullable String trackId, @NotNull Continuation<? super Long> cont);

    @Nullable
    Object fetchBannersForMobile(@NotNull Continuation<? super Result<? extends List<Banner>>> cont);

    @Nullable
    Object getBoardPushCount(@Nullable String insightId, @NotNull Continuation<? super Integer> cont);

    /**
     * The int skip is passed with the query and key, and the outcome is wrapped in a Result.
     */
    @Nullable
    Object searchBoInterpretation(@NotNull String query, @NotNull String key, int skip, @NotNull Continuation<? super Result<BOSearchResult>> cont);

    @Nullable
    Object updateRefreshTime(@NotNull String refreshKey, long refreshTime, @NotNull Continuation<? super Unit> cont);

    @Nullable
    Object updateDownloadedAnswer(@NotNull DownloadedAnswersData answers, @NotNull Continuation<? super Unit> cont);

    @Nullable
    Object getRefreshTimestamp(@NotNull String insightId, @NotNull Continuation<? super Long> cont);

    @Nullable
    Object validateInterpretation(@NotNull Document doc, @NotNull String injectInsightId, @NotNull Continuation<? super Result<Boolean>> cont);

    @Nullable
    Object findRefreshIds(boolean forPrint, @NotNull Continuation<? super List<String>> cont);

    @Nullable
    Object dismissBanner(@NotNull Banner banner, @NotNull Continuation<? super Unit> cont);

    @Nullable
    Object findFirstTimestamp(@Nullable String insightId, @NotNull Continuation<? super Long> cont);

    Object fetchAutoAnalysisStatus(@NotNull Continuation<? super Result<AutoAnalysisStatus>> cont);

    @Nullable
    Object clearTracks(@NotNull Continuation<? super Unit> cont);

    @Nullable
    Object followsAllowed(@NotNull MaxNumberOfFollowAllowedRequest req, @NotNull Continuation<? super Result<MaxNumberOfFollowAllowedResponse>> cont);

    @Nullable
    Object createOrUpdateRetryRequest(@NotNull RefreshTimeEntity request, @NotNull Continuation<? super Unit> cont);

    @Nullable
    Object fetchOrganization(@NotNull Continuation<? super Result<OrganizationApiResponse>> cont);

    @Nullable
    Object deleteDownloadedAnswers(@Nullable String insightId, @Nullable String trackId, @NotNull Continuation<? super Unit> cont);

    /**
     * Submission outcome arrives as a Result carrying the created AnalysisItem.
     */
    @Nullable
    Object userSubmitsAnalysis(@NotNull Document document, @NotNull String repositoryID, @NotNull Continuation<? super Result<AnalysisItem>> cont);

    /**
     * Not suspending: the int count is computed and returned on the calling thread, and the status
     * argument may be null.
     */
    int answersReadyToDownload(@Nullable String status);

    /**
     * The time argument is a nullable boxed Long, so a caller can omit it by passing null.
     */
    @Nullable
    Object fetchTracks(@NotNull String id, @NotNull String key, @Nullable Long time, @NotNull Continuation<? super Result<Tracks>> cont);

    @Nullable
    Object clearCache(@NotNull Continuation<? super Unit> cont);

    @Nullable
    Object timeZoneInfo(@NotNull String spaceFrequency, @NotNull Continuation<? super Result<TimezoneSettings>> cont);

    @Nullable
    Object getUnreadCount(@NotNull Continuation<? super Result<Integer>> cont);

    void clearRepo();

    /**
     * The limit bounds how many queue items the Result list may hold.
     */
    @Nullable
    Object getDownloadQueue(int limit, @NotNull Continuation<? super Result<? extends List<DownloadQueueItem>>> cont);

    /**
     * Suspends until initialisation completes; the Unit result carries no success flag.
     */
    @Nullable
    Object initCouchbase(@NotNull String id, @NotNull Continuation<? super Unit> cont);

    @Nullable
    Object dequeueCount(@NotNull Continuation<? super Integer> cont);

    @Nullable
    Object fetchGuides(@NotNull Continuation<? super Result<? extends List<Guides>>> cont);

    /**
     * Both ids are nullable, and the answer comes back as a Boolean through the continuation.
     */
    @Nullable
    Object hasAnswer(@Nullable String id, @Nullable String idOrNull, @NotNull Continuation<? super Boolean> cont);

    @Nullable
    Object submitOnboarding(@NotNull SetOnboardingRequest req, @NotNull Continuation<? super Result<SetOnboardingResponse>> cont);

    /**
     * Returns the response itself with no Result wrapper, like fetchNudges.
     */
    @Nullable
    Object resetNudgesQuery(@NotNull String queryId, @NotNull String lstDate, @NotNull Continuation<? super LoadMoreNudgesResponse> cont);

    /**
     * Counterpart of enqueueDownload; takes the whole item rather than the id that removeFromQueue
     * takes.
     */
    @Nullable
    Object dequeueDownload(@NotNull DownloadQueueItem item, @NotNull Continuation<? super Unit> cont);
}
