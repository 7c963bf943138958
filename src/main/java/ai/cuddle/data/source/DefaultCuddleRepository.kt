/*
 * Implements CuddleRepository by passing calls to three sources. The local source handles
 * Couchbase documents and live queries, and its Room DAO handles the download queue, downloaded
 * answers, refresh times and the curated analysis cache. The websocket source handles autosuggest,
 * and the remote source handles server requests. Most methods are one-line delegations. A few add
 * their own logic: insert-or-update on the downloaded answer and refresh time tables, wrapping
 * exceptions into Result.Error, and turning failed server results into null or false. The DAO is
 * read from the local source once, at construction, and every Room call below shares it.
 */
package ai.cuddle.data.source

import ai.cuddle.data.Result
import ai.cuddle.data.WebSocketResult
import ai.cuddle.data.entities.CuratedAnalysisCacheData
import ai.cuddle.data.entities.DownloadQueueItem
import ai.cuddle.data.entities.DownloadedAnswersData
import ai.cuddle.data.entities.RefreshTimeEntity
import ai.cuddle.data.source.local.CuddleLocalDataSource
import ai.cuddle.data.source.remote.CuddleRemoteDataSource
import ai.cuddle.data.source.remote.CuddleWebsocketDataSource
import ai.cuddle.models.LogInsightDataRequest
import ai.cuddle.models.TimezoneSettings
import ai.cuddle.models.alert.AlertWraper
import ai.cuddle.models.alert.LoadMoreNudgesResponse
import ai.cuddle.models.analysis.AnalysisResponse
import ai.cuddle.models.analysis.Document
import ai.cuddle.models.analysis.analysislist.AnalysisFilters
import ai.cuddle.models.analysis.analysislist.AnalysisItem
import ai.cuddle.models.analysis.analysislist.AnalysisListResponse
import ai.cuddle.models.analysis.status.AutoAnalysisStatus
import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.explore.GroupResponseVO
import ai.cuddle.models.autosuggest.AutoSuggestRequest
import ai.cuddle.models.autosuggest.Search
import ai.cuddle.models.banner.Banner
import ai.cuddle.models.configurations.Guides
import ai.cuddle.models.curatedanalysis.CuratedAnalysis
import ai.cuddle.models.curatedanalysis.CuratedAnalysisSearchRequest
import ai.cuddle.models.datadiscovery.DataOnCuddleSearchItem
import ai.cuddle.models.datadiscovery.Transaction
import ai.cuddle.models.follow.MaxNumberOfFollowAllowedRequest
import ai.cuddle.models.follow.MaxNumberOfFollowAllowedResponse
import ai.cuddle.models.onboarding.SetOnboardingRequest
import ai.cuddle.models.onboarding.SetOnboardingResponse
import ai.cuddle.models.onboarding.questions.OnboardingQuestions
import ai.cuddle.models.query.ExplorePeriodChangeRequest
import ai.cuddle.models.query.interpretation.BOSearch.BOSearchResult
import ai.cuddle.models.tracks.BulkAddToTrackRequest
import ai.cuddle.models.tracks.BulkAddToTrackResponse
import ai.cuddle.models.tracks.Tracks
import ai.cuddle.models.user.info.Insights
import ai.cuddle.models.whitelabelling.OrganizationApiResponse
import androidx.lifecycle.LiveData
import com.couchbase.lite.Database
import com.couchbase.lite.LiveQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The repository of the app: answers from the server through [remoteDataSource], the local Room
 * tables and Couchbase databases through [localDataSource] and the autosuggest search through
 * [websocketDataSource].
 */
class DefaultCuddleRepository(
    private val localDataSource: CuddleLocalDataSource,
    private val remoteDataSource: CuddleRemoteDataSource,
    private val websocketDataSource: CuddleWebsocketDataSource
) : CuddleRepository {

    /**
     * Captured once when the repository is built, so all queue, answer, refresh time and cache
     * calls go through this one DAO instance.
     */
    private val dao = localDataSource.dao

    // region Couchbase

    override suspend fun initCouchbase(id: String) {
        localDataSource.initCouchbase(id)
    }

    override suspend fun deleteCouchbaseDb(): Result<Boolean> = localDataSource.deleteCouchbaseDb()

    override suspend fun setNotificationsEnabled(enabled: Boolean) {
        localDataSource.setNotificationsEnabled(enabled)
    }

    override fun getProjectsLiveQuery(): LiveQuery? = localDataSource.getProjectsLiveQuery()

    override fun allQueuedAnswers(): LiveQuery? = localDataSource.getUserConfigLiveQuery()

    override fun answersWaitingForPrinting(): LiveQuery? = localDataSource.observerActiveAlerts()

    /**
     * Insights without an id are dropped by mapNotNull, so a list of three insights where one has
     * a null insightID queries only two documents.
     */
    override fun queryInsights(insights: List<Insights>): LiveQuery? =
        localDataSource.queryDocuments(insights.mapNotNull { it.insightID })

    /**
     * Builds the same id list and runs the same local query as queryInsights.
     */
    override fun queryInsightAnswers(insights: List<Insights>): LiveQuery? =
        localDataSource.queryDocuments(insights.mapNotNull { it.insightID })

    override fun getLocalDB(): Database? = localDataSource.documents

    override suspend fun saveToLocalDB(properties: Map<String, Any>) {
        localDataSource.saveToLocalDB(properties)
    }

    /**
     * Yields Success(false) when the Couchbase database is not open or no document has this id. An
     * exception from the lookup or the delete is returned as Result.Error instead of being thrown.
     */
    override suspend fun stopWatchingDownloadedAnswers(discussionId: String): Result<Boolean> = try {
        Result.Success(localDataSource.documents?.getExistingDocument(discussionId)?.delete() ?: false)
    } catch (e: Exception) {
        Result.Error(e)
    }

    /**
     * Delegates only to stopReplications; no Room table is touched here.
     */
    override fun clearRepo() {
        localDataSource.stopReplications()
    }

    // endregion

    // region Downloaded answers and download queue

    override suspend fun enqueueDownload(item: DownloadQueueItem) {
        // Wraps the single item in an array because the DAO inserts a batch inside one
        // transaction.
        dao.saveInQueue(arrayOf(item))
    }

    /**
     * Returns the oldest entries first, by ascending id, at most limit of them. A null DAO result
     * becomes an empty list, and any exception becomes Result.Error.
     */
    override suspend fun getDownloadQueue(limit: Int): Result<List<DownloadQueueItem>> = try {
        Result.Success(dao.getNextFromQueue(limit) ?: emptyList())
    } catch (e: Exception) {
        Result.Error(e)
    }

    /**
     * Counts every queued row; a null from the DAO reads as 0.
     */
    override suspend fun dequeueCount(): Int = dao.countQueued() ?: 0

    /**
     * This flow and getDownloadQueueCount run the same COUNT over DOWNLOAD_QUEUE and re-emit after
     * each change to that table.
     */
    override fun observePendingCount(): Flow<Int> = dao.queueSizeFlow()

    override fun getDownloadQueueCount(): Flow<Int> = dao.observeQueueSize()

    /**
     * Counts queue rows whose refreshing column is 1, not rows of the downloaded answers table.
     */
    override suspend fun getUnreadCount(): Result<Int> = try {
        Result.Success(dao.countUnread() ?: 0)
    } catch (e: Exception) {
        Result.Error(e)
    }

    /**
     * Counts DOWNLOAD_QUEUE rows for this insight and trackboard pair. A null argument matches no
     * row because SQL equality with NULL is never true, so the result is then 0.
     */
    override suspend fun countAnswersForUser(forUser: String?, questionId: String?): Int = dao.countForUser(forUser, questionId) ?: 0

    /**
     * Counts DOWNLOADED_ANSWERS rows for the pair whose refresh_status is SUCCESS; rows already
     * marked READ are not counted.
     */
    override suspend fun countAnswersWithStatus(forUser: String?, questionId: String?): Int =
        dao.countUnreadForUser(forUser, questionId) ?: 0

    /**
     * True only when at least one SUCCESS row exists for the pair; a null from the DAO reads as
     * false.
     */
    override suspend fun hasAnswer(id: String?, idOrNull: String?): Boolean = dao.hasUnreadForUser(id, idOrNull) ?: false

    /**
     * Not suspending: the DAO runs this count synchronously on the calling thread.
     */
    override fun answersReadyToDownload(status: String?): Int = dao.countQueuedByStatus(status)

    /**
     * True when the newest refresh_time for the insight is non-null. An insight whose rows all
     * have a null refresh_time therefore counts as not downloaded.
     */
    override suspend fun hasDownloaded(insightId: String): Boolean = dao.findLastTimestamp(insightId) != null

    override fun observeDownloadedAnswer(insightIds: String?, trackId: String?): Flow<DownloadedAnswersData> =
        dao.watchDownloadedAnswer(insightIds, trackId)

    override suspend fun insertDownloadedAnswers(answers: DownloadedAnswersData) {
        dao.saveAnswers(arrayOf(answers))
    }

    override suspend fun updateDownloadedAnswer(answers: DownloadedAnswersData) {
        // Looks up the stored row for the insight and trackboard pair, so the write replaces it
        // instead of adding a second row for the same pair.
        val existing = dao.findAnswerByQuestionAndTrack(answers.insightID, answers.trackboardID)
        if (existing == null) {
            dao.saveAnswers(arrayOf(answers))
        } else {
            // The DAO update matches on WHERE id = ?, so the incoming copy must carry the stored
            // id. A fresh object with id 0 against a stored row with id 42 is copied with id 42
            // and updates that row.
            dao.updateAnswer(answers.copy(id = existing.id))
        }
    }

    override suspend fun deleteDownloadedAnswers(insightId: String?, trackId: String?) {
        dao.deleteByQuestionAndTrack(insightId, trackId)
    }

    /**
     * Sets is_grid to 0 for the pair, the same column that findRefreshIds and getTimestampForSync
     * filter on.
     */
    override suspend fun updateAnswerAsRead(id: String?, chartId: String?) {
        dao.clearReadyFlag(id, chartId)
    }

    /**
     * The argument is matched against trackboard_id, and every row of that trackboard gets
     * refresh_status READ.
     */
    override suspend fun markAnswersAsRead(questionIs: String) {
        dao.markAsRead(questionIs)
    }

    /**
     * Writes the same is_grid value into every row of DOWNLOADED_ANSWERS at once.
     */
    override suspend fun updateReadyToPrint(readyToPrint: Boolean) {
        dao.updateReadyToPrint(readyToPrint)
    }

    /**
     * Returns the trackboard ids of all downloaded rows for the insight; the list is empty when
     * none match.
     */
    override suspend fun getRefreshIds(insightId: String?): List<String> = dao.findRefreshIdsForInsight(insightId) ?: emptyList()

    /**
     * Returns the trackboard ids of rows whose is_grid equals forPrint, stored as 1 for true and 0
     * for false.
     */
    override suspend fun findRefreshIds(forPrint: Boolean): List<String> = dao.findRefreshIdsForPrint(forPrint) ?: emptyList()

    override suspend fun findTimestamp(insightId: String?, trackId: String?): Long? = dao.findTimestamp(insightId, trackId)

    /**
     * Ascending order puts NULL refresh times first, so a single row without a time makes this
     * return null.
     */
    override suspend fun findFirstTimestamp(insightId: String?): Long? = dao.findFirstTimestamp(insightId)

    /**
     * Returns the newest refresh_time among rows with is_grid equal to forPrint, or null when none
     * match.
     */
    override suspend fun getTimestampForSync(forPrint: Boolean): Long? = dao.findLatestTimestampForPrint(forPrint)

    override suspend fun getBoardPushCount(insightId: String?): Int =
        localDataSource.getLastRefreshTimeOfTrackboard(insightId ?: "")

    /**
     * Empties DOWNLOADED_ANSWERS only. The queue is emptied by clearTracks and the refresh times
     * by deleteExpiredAnswers.
     */
    override suspend fun clearAnswers() {
        dao.clearAll()
    }

    override suspend fun clearTracks() {
        dao.clearQueue()
    }

    // endregion

    // region Refresh times

    override suspend fun getRefreshTimestamp(insightId: String): Long? = dao.getLastRefreshTime(insightId)

    override suspend fun updateRefreshTime(refreshKey: String, refreshTime: Long) {
        dao.updateRefreshTime(refreshKey, refreshTime)
    }

    override suspend fun createOrUpdateRetryRequest(request: RefreshTimeEntity) {
        // A request without a key is dropped without any write, because both the lookup and the
        // update match on the key.
        val key = request.key ?: return
        // The lookup also returns null when a row exists but its refresh_time is NULL, so that
        // case takes the insert branch as well.
        if (dao.getLastRefreshTime(key) == null) {
            dao.saveRefreshTime(request)
        } else {
            // A null refreshTime is stored as 0.
            dao.updateRefreshTime(key, request.refreshTime ?: 0L)
        }
    }

    /**
     * Deletes every row of REFRESH_TIME_ENTRY, whatever its time.
     */
    override suspend fun deleteExpiredAnswers() {
        dao.clearRefreshTimes()
    }

    override fun clearAllData() {
        // Starts the block on a new scope using the IO dispatcher and returns at once. The scope
        // is not kept, so the caller is not told when the work ends and cannot cancel it from
        // here.
        CoroutineScope(Dispatchers.IO).launch(block = DefaultCuddleRepositoryClearDatabaseOnLogoutClosure())
    }

    // endregion

    // region Curated analysis cache

    override fun getCuratedAnalysisCache(registeredInsightIs: List<String>): LiveData<List<CuratedAnalysisCacheData>> =
        dao.watchCuratedAnalyses(registeredInsightIs.toTypedArray())

    /**
     * Inserts one cache row; LiveData from getCuratedAnalysisCache re-queries after the write.
     */
    override suspend fun saveCuratedAnalysisToCache(data: CuratedAnalysisCacheData) {
        dao.saveCuratedAnalyses(arrayOf(data))
    }

    override suspend fun clearCache() {
        dao.clearCuratedAnalyses()
    }

    // endregion

    // region Autosuggest

    override fun searchAutoSuggest(autoSuggestRequest: AutoSuggestRequest) {
        // Results do not come back from this call; they arrive later through
        // getLocalSearchResults.
        websocketDataSource.searchAutoSuggest(autoSuggestRequest)
    }

    override fun getLocalSearchResults(): LiveData<WebSocketResult<Search>> = websocketDataSource.localSearchResults

    // endregion

    // region Server

    override suspend fun fetchTracks(id: String, key: String, time: Long?): Result<Tracks> =
        remoteDataSource.getAnswerDocument(key, id, time)

    override suspend fun fetchAnalysis(query: Query): Result<AnalysisResponse> = remoteDataSource.getDriverAnalysis(query)

    override suspend fun logInsight(req: LogInsightDataRequest) {
        remoteDataSource.logInsightUsage(req)
    }

    override suspend fun fetchGuides(): Result<List<Guides>> = remoteDataSource.fetchGuides()

    override suspend fun fetchBannersForMobile(): Result<List<Banner>> = remoteDataSource.fetchInAppBannerData()

    override suspend fun dismissBanner(banner: Banner) {
        remoteDataSource.markTempBannerSeen(banner)
    }

    override suspend fun timeZoneInfo(spaceFrequency: String): Result<TimezoneSettings> =
        remoteDataSource.fetchTimezoneSettings(spaceFrequency)

    override suspend fun fetchOrganization(): Result<OrganizationApiResponse> = remoteDataSource.fetchOrganizationData()

    /**
     * Any result that is not Success, including an error, becomes null, so a failure reaches the
     * caller only as null.
     */
    override suspend fun fetchNudges(id: String, flag: Boolean): AlertWraper? =
        (remoteDataSource.getAlertDetails(id) as? Result.Success)?.data

    /**
     * Forwards to the server's markNudgeAsRead and returns its Result unchanged.
     */
    override suspend fun watchDownloadedAnswers(discussionId: String): Result<Boolean> =
        remoteDataSource.markNudgeAsRead(discussionId)

    /**
     * Same pattern as fetchNudges: only a Success yields data, and everything else yields null.
     */
    override suspend fun resetNudgesQuery(queryId: String, lstDate: String): LoadMoreNudgesResponse? =
        (remoteDataSource.loadMoreNudges(queryId, lstDate) as? Result.Success)?.data

    override suspend fun deleteNudges(answerId: String, insightIds: List<String>): Boolean {
        val result = remoteDataSource.deleteNudges(answerId, insightIds)
        // True only when the call succeeds and the server's data is true; an error gives false.
        return result is Result.Success && result.data
    }

    override suspend fun nudges(query: Query, flag: Boolean): Result<AlertWraper> =
        remoteDataSource.getNudgeDetailsUsingQuery(query, flag)

    override suspend fun fetchAutoAnalysisStatus(): Result<AutoAnalysisStatus> = remoteDataSource.getAutoAnalysisCounts()

    override suspend fun fetchAnalysisList(epoch: Int, analysisFilters: AnalysisFilters): Result<AnalysisListResponse> =
        remoteDataSource.getAutoAnalysisList(epoch, analysisFilters)

    /**
     * Deletes the auto analysis on the server; no row is removed from the local download queue.
     */
    override suspend fun removeFromQueue(id: String) {
        remoteDataSource.deleteAutoAnalysis(id)
    }

    override suspend fun validateInterpretation(doc: Document, injectInsightId: String): Result<Boolean> =
        remoteDataSource.isQueryApplicableForAutoAnalysis(doc, injectInsightId)

    override suspend fun userSubmitsAnalysis(document: Document, repositoryID: String): Result<AnalysisItem> =
        remoteDataSource.invokeCuratedAnalysis(document, repositoryID)

    override suspend fun bulkAddToTrackboard(req: BulkAddToTrackRequest, trackingBoardId: String?): Result<BulkAddToTrackResponse> =
        remoteDataSource.bulkAddToTrack(req, trackingBoardId)

    override suspend fun onboardStatus(id: String): Result<List<OnboardingQuestions>> = remoteDataSource.getOnboardingQuestions(id)

    override suspend fun submitOnboarding(req: SetOnboardingRequest): Result<SetOnboardingResponse> =
        remoteDataSource.setOnboardingToUserConfig(req)

    override suspend fun cellQuery(request: ExplorePeriodChangeRequest): Result<GroupResponseVO> =
        remoteDataSource.getExploreOnQuestionOnPeriodChange(request)

    override suspend fun searchCuratedAnalyses(request: CuratedAnalysisSearchRequest): Result<List<CuratedAnalysis>> =
        remoteDataSource.searchCuratedAnalysis(request)

    override suspend fun findTerms(query: String): Result<Map<String, DataOnCuddleSearchItem>> =
        remoteDataSource.searchDataOnCuddle(query)

    override suspend fun fetchActiveSubscriptions(questionSlug: String): Result<ArrayList<Transaction>> =
        remoteDataSource.getAllTransactions(questionSlug)

    override suspend fun followsAllowed(req: MaxNumberOfFollowAllowedRequest): Result<MaxNumberOfFollowAllowedResponse> =
        remoteDataSource.getMaxNumberOfFollow(req)

    /**
     * The remote call takes key before query, unlike this method's parameter order.
     */
    override suspend fun searchBoInterpretation(query: String, key: String, skip: Int): Result<BOSearchResult> =
        remoteDataSource.searchBO(key, query, skip)

    // endregion

    override suspend fun dequeueDownload(item: DownloadQueueItem) {
        // The DAO deletes by id only, so the item must carry the id it was stored with.
        dao.deleteQueueItem(item)
    }
}
