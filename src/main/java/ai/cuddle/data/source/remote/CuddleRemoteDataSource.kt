/*
 * Wraps the app's remote API calls as suspend functions that move work onto Dispatchers.IO and,
 * for most calls, turn the outcome into Result.Success or Result.Error. Each public method
 * switches context, then either calls a private run helper or makes the call inline. Each helper
 * builds a service proxy from Utility's API client or service client, makes one request and
 * catches any Exception. The class keeps no state between calls: proxies are created per request,
 * and the user ID is read from shared preferences whenever it is needed. Three methods return Unit
 * instead: two log and swallow failures, while deleteAutoAnalysis lets exceptions reach the
 * caller.
 */
package ai.cuddle.data.source.remote

import ai.cuddle.AskApplication
import ai.cuddle.data.INetworkApis
import ai.cuddle.data.Result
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
import ai.cuddle.models.whitelabelling.OrganizationApiResponse
import ai.cuddle.service.IAskService
import ai.cuddle.service.IAutoAnalysisService
import ai.cuddle.service.INudgeServices
import ai.cuddle.utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Remote data source that runs the remote service calls as suspend functions on Dispatchers.IO.
 */
class CuddleRemoteDataSource {

    // region Answers & analysis

    suspend fun getAnswerDocument(accountId: String, answerDocID: String, industryId: Long?): Result<Tracks> = withContext(Dispatchers.IO) {
        // The helper takes industryId first, then accountId and answerDocID, which is not this
        // method's parameter order. The switch to IO matters because the helper blocks on a
        // synchronous call.
        runGetAnswerDocument(industryId, accountId, answerDocID)
    }

    suspend fun getDriverAnalysis(query: Query): Result<AnalysisResponse> = withContext(Dispatchers.IO) {
        runGetDriverAnalysis(query)
    }

    /**
     * Failures never reach the caller, because the helper logs them and returns normally. The
     * caller cannot tell whether the usage was recorded.
     */
    suspend fun logInsightUsage(request: LogInsightDataRequest): Unit = withContext(Dispatchers.IO) {
        runLogInsightUsage(request)
    }

    // endregion

    // region Configurations

    suspend fun fetchGuides(): Result<List<Guides>> = withContext(Dispatchers.IO) {
        // Unlike the other account-scoped calls, the account ID here is not a parameter. It is the
        // user ID stored in shared preferences at call time.
        return@withContext try {
            // Builds inline the same API-client proxy that networkApis() returns.
            val retService: INetworkApis = Utility.getApiClient().create(INetworkApis::class.java)
            val accountId = Utility.getUserIDFromSharedPrefs(AskApplication.context)
            val response = retService.getGuides(accountId)
            Result.Success(response)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    // endregion

    // region Banner

    suspend fun fetchInAppBannerData(): Result<List<Banner>> = withContext(Dispatchers.IO) {
        runFetchInAppBannerData()
    }

    suspend fun markTempBannerSeen(banner: Banner): Unit = withContext(Dispatchers.IO) {
        // Like logInsightUsage, this returns Unit and never reports a failure; the helper only
        // logs it.
        runMarkTempBannerSeen(banner)
    }

    // endregion

    // region Timezone & Organization

    suspend fun fetchTimezoneSettings(accountId: String): Result<TimezoneSettings> = withContext(Dispatchers.IO) {
        runFetchTimezoneSettings(accountId)
    }

    suspend fun fetchOrganizationData(): Result<OrganizationApiResponse> = withContext(Dispatchers.IO) {
        runFetchOrganizationData()
    }

    // endregion

    // region Alerts

    suspend fun getAlertDetails(alertId: String): Result<AlertWraper> = withContext(Dispatchers.IO) {
        runGetAlertDetails(alertId)
    }

    suspend fun markNudgeAsRead(displayId: String): Result<Boolean> = withContext(Dispatchers.IO) {
        // Returns true on success, not the server's reply.
        runMarkNudgeAsRead(displayId)
    }

    suspend fun loadMoreNudges(displayId: String, accountId: String): Result<LoadMoreNudgesResponse> = withContext(Dispatchers.IO) {
        // The helper hands these two IDs to the service in the reverse order.
        runLoadMoreNudges(displayId, accountId)
    }

    suspend fun deleteNudges(alertId: String, ids: List<String>): Result<Boolean> = withContext(Dispatchers.IO) {
        return@withContext try {
            val retService: INudgeServices = Utility.getApiClient().create(INudgeServices::class.java)
            // blockingFirst holds the IO thread until the first emission. An error emitted by the
            // stream is thrown here and becomes Result.Error in the catch.
            val result = retService.deleteNudges(alertId, ids).blockingFirst()
            // Any non-null first emission counts as a successful delete. Success carries only
            // true, not the response itself.
            if (result != null) {
                Result.Success(true)
            } else {
                Result.Error(Exception("Error deleting nudges"))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    // endregion

    // region Auto Analysis

    suspend fun getAutoAnalysisCounts(): Result<AutoAnalysisStatus> = withContext(Dispatchers.IO) {
        runGetAutoAnalysisCounts()
    }

    suspend fun getAutoAnalysisList(page: Int, filters: AnalysisFilters): Result<AnalysisListResponse> = withContext(Dispatchers.IO) {
        runGetAutoAnalysisList(filters, page)
    }

    /**
     * There is no try/catch here, so any exception from the client setup or the delete call
     * propagates to the caller. The service's return value is dropped.
     */
    suspend fun deleteAutoAnalysis(id: String): Unit = withContext(Dispatchers.IO) {
        val userId = Utility.getUserIDFromSharedPrefs(AskApplication.context)
        // Uses the service client, like the other auto-analysis helpers, rather than the API
        // client.
        val service: IAutoAnalysisService = Utility.getServiceClient().create(IAutoAnalysisService::class.java)
        service.deleteAnalysis(id, userId)
    }

    suspend fun isQueryApplicableForAutoAnalysis(document: Document, accountId: String): Result<Boolean> = withContext(Dispatchers.IO) {
        runIsQueryApplicableForAutoAnalysis(document, accountId)
    }

    suspend fun invokeCuratedAnalysis(document: Document, accountId: String): Result<AnalysisItem> = withContext(Dispatchers.IO) {
        runInvokeCuratedAnalysis(document, accountId)
    }

    suspend fun bulkAddToTrack(request: BulkAddToTrackRequest, trackId: String?): Result<BulkAddToTrackResponse> = withContext(Dispatchers.IO) {
        return@withContext try {
            // Built on the service client, whereas networkApis() uses the API client.
            val retService: INetworkApis = Utility.getServiceClient().create(INetworkApis::class.java)
            // trackId picks the endpoint. A non-null ID adds the request's insights to that
            // existing board, while null creates a new board from the same request. Both replies
            // share the BulkAddToTrackResponse type.
            val response = if (trackId != null) {
                retService.addInsightsToBoard(request, trackId)
            } else {
                retService.createBoard(request)
            }
            Result.Success(response)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    // endregion

    // region Onboarding

    suspend fun getOnboardingQuestions(accountId: String): Result<List<OnboardingQuestions>> = withContext(Dispatchers.IO) {
        runGetOnboardingQuestions(accountId)
    }

    suspend fun setOnboardingToUserConfig(request: SetOnboardingRequest): Result<SetOnboardingResponse> = withContext(Dispatchers.IO) {
        runSetOnboardingToUserConfig(request)
    }

    suspend fun getNudgeDetailsUsingQuery(query: Query, createNudge: Boolean): Result<AlertWraper> = withContext(Dispatchers.IO) {
        // createNudge is forwarded unchanged to the server call.
        runGetNudgeDetailsUsingQuery(query, createNudge)
    }

    // endregion

    // region Explore

    suspend fun getExploreOnQuestionOnPeriodChange(request: ExplorePeriodChangeRequest): Result<GroupResponseVO> = withContext(Dispatchers.IO) {
        runGetExploreOnQuestionOnPeriodChange(request)
    }

    // endregion

    // region Curated analysis search

    suspend fun searchCuratedAnalysis(request: CuratedAnalysisSearchRequest): Result<List<CuratedAnalysis>> = withContext(Dispatchers.IO) {
        runSearchCuratedAnalysis(request)
    }

    // endregion

    // region Data discovery

    suspend fun searchDataOnCuddle(query: String): Result<Map<String, DataOnCuddleSearchItem>> = withContext(Dispatchers.IO) {
        // The result maps each String key to its search item, as the server returns it.
        runSearchDataOnCuddle(query)
    }

    suspend fun getAllTransactions(accountId: String): Result<ArrayList<Transaction>> = withContext(Dispatchers.IO) {
        runGetAllTransactions(accountId)
    }

    // endregion

    // region Follow

    suspend fun getMaxNumberOfFollow(request: MaxNumberOfFollowAllowedRequest): Result<MaxNumberOfFollowAllowedResponse> = withContext(Dispatchers.IO) {
        // Passed by name; the helper's single parameter has the same name.
        runGetMaxNumberOfFollow(request = request)
    }

    // endregion

    // region Shared search

    suspend fun searchBO(accountId: String, text: String, offset: Int): Result<BOSearchResult> = withContext(Dispatchers.IO) {
        // offset is forwarded as-is for paging through search results.
        runSearchBO(accountId, text, offset)
    }

    // endregion

    // region Calls

    private fun networkApis(): INetworkApis = Utility.getApiClient().create(INetworkApis::class.java)

    /**
     * Read on every call rather than cached, so a change to the stored user shows up on the next
     * request.
     */
    private fun userId(): String = Utility.getUserIDFromSharedPrefs(AskApplication.context)

    /**
     * Makes a synchronous call and is not suspend, so it relies on the caller having switched to
     * Dispatchers.IO.
     */
    private fun runGetAnswerDocument(industryId: Long?, accountId: String, answerDocID: String): Result<Tracks> = try {
        val service: IAskService = Utility.getApiClient().create(IAskService::class.java)
        // A non-null industryId selects the timestamp variant with a fixed false flag. Null falls
        // back to the plain tracks call with only the document and account IDs.
        val call = if (industryId != null) {
            service.getTracksForTimestamp(answerDocID, accountId, industryId, false)
        } else {
            service.getTracks(answerDocID, accountId)
        }
        // execute() is Retrofit's blocking call. It does not throw on an HTTP error status, so the
        // status is checked below; only network or conversion failures reach the catch.
        val response = call.execute()
        val body = response.body()
        // Example: a 404 reply has isSuccessful false, so the result is Result.Error wrapping the
        // response's status message. A 2xx reply with a null body is also reported as an error.
        if (response.isSuccessful && body != null) Result.Success(body) else Result.Error(Exception(response.message()))
    } catch (e: Exception) {
        Result.Error(e)
    }

    /**
     * Any exception from the suspend API call becomes Result.Error, so callers get a Result and
     * never an exception.
     */
    private suspend fun runGetDriverAnalysis(query: Query): Result<AnalysisResponse> = try {
        Result.Success(networkApis().getDriverAnalysis(query))
    } catch (e: Exception) {
        Result.Error(e)
    }

    private suspend fun runLogInsightUsage(request: LogInsightDataRequest) {
        try {
            networkApis().logInsightData(request)
        } catch (e: Exception) {
            // Logs under this class's TAG and returns normally, so the exception stops here.
            ErrorLogUtils.logError(e, StringBuilder("Log insight data failed: "), TAG)
        }
    }

    private suspend fun runFetchInAppBannerData(): Result<List<Banner>> = try {
        Result.Success(networkApis().getBanners())
    } catch (e: Exception) {
        Result.Error(e)
    }

    private suspend fun runMarkTempBannerSeen(banner: Banner) {
        try {
            networkApis().markBannerSeen(banner)
        } catch (e: Exception) {
            ErrorLogUtils.logError(e, StringBuilder("Mark banner seen failed: "), TAG)
        }
    }

    private suspend fun runFetchTimezoneSettings(accountId: String): Result<TimezoneSettings> = try {
        Result.Success(networkApis().getTimezoneSettings(accountId))
    } catch (e: Exception) {
        Result.Error(e)
    }

    /**
     * Not suspend: it blocks on an RxJava stream, which is why the public method wraps it in the
     * IO dispatcher.
     */
    private fun runFetchOrganizationData(): Result<OrganizationApiResponse> = try {
        val service: IAskService = Utility.getApiClient().create(IAskService::class.java)
        // blockingFirst waits for the first emitted theme. An empty stream throws
        // NoSuchElementException, and a stream error is rethrown; both end up as Result.Error.
        Result.Success(service.getDefaultTheme().blockingFirst())
    } catch (e: Exception) {
        Result.Error(e)
    }

    private suspend fun runGetAlertDetails(alertId: String): Result<AlertWraper> = try {
        Result.Success(networkApis().getAlertDetails(alertId))
    } catch (e: Exception) {
        Result.Error(e)
    }

    private fun runMarkNudgeAsRead(displayId: String): Result<Boolean> = try {
        val service: INudgeServices = Utility.getApiClient().create(INudgeServices::class.java)
        // The emitted value is ignored. Reaching the next line without an exception is what counts
        // as success.
        service.markNudgeRead(displayId).blockingFirst()
        Result.Success(true)
    } catch (e: Exception) {
        Result.Error(e)
    }

    private fun runLoadMoreNudges(displayId: String, accountId: String): Result<LoadMoreNudgesResponse> = try {
        val service: INudgeServices = Utility.getApiClient().create(INudgeServices::class.java)
        // The service receives accountId before displayId, the reverse of this helper's parameter
        // order.
        Result.Success(service.loadMoreNudges(accountId, displayId, "").blockingFirst())
    } catch (e: Exception) {
        Result.Error(e)
    }

    private suspend fun runGetAutoAnalysisCounts(): Result<AutoAnalysisStatus> = try {
        val service: IAutoAnalysisService = Utility.getServiceClient().create(IAutoAnalysisService::class.java)
        // The !! turns a null status into a NullPointerException. The catch below reports it as
        // Result.Error rather than a Success holding null.
        Result.Success(service.getAutoAnalysisStatus(userId())!!)
    } catch (e: Exception) {
        Result.Error(e)
    }

    private suspend fun runGetAutoAnalysisList(filters: AnalysisFilters, page: Int): Result<AnalysisListResponse> = try {
        val service: IAutoAnalysisService = Utility.getServiceClient().create(IAutoAnalysisService::class.java)
        // Page number and filters.size set the slice, for example page 2 with size 20. A null
        // status or readStatus filter is sent as null. orderBy is sent by its value, and
        // isDescending and text are sent as they are. A null response is turned into Result.Error
        // by the !!.
        Result.Success(
            service.getAnalysisList(
                userId(), page, filters.size, filters.orderBy.value, filters.isDescending,
                filters.status?.value, filters.text, filters.readStatus?.value
            )!!
        )
    } catch (e: Exception) {
        Result.Error(e)
    }

    private suspend fun runIsQueryApplicableForAutoAnalysis(document: Document, accountId: String): Result<Boolean> = try {
        // The API takes accountId before the document, the reverse of this helper's parameter
        // order.
        Result.Success(networkApis().isApplicableForAutoAnalysis(accountId, document))
    } catch (e: Exception) {
        Result.Error(e)
    }

    private suspend fun runInvokeCuratedAnalysis(document: Document, accountId: String): Result<AnalysisItem> = try {
        // Same argument order as the applicability check; the created analysis item is returned
        // as-is.
        Result.Success(networkApis().invokeAnalysis(accountId, document))
    } catch (e: Exception) {
        Result.Error(e)
    }

    private suspend fun runGetOnboardingQuestions(accountId: String): Result<List<OnboardingQuestions>> = try {
        Result.Success(networkApis().getOnboardingQuestions(accountId))
    } catch (e: Exception) {
        Result.Error(e)
    }

    private suspend fun runSetOnboardingToUserConfig(request: SetOnboardingRequest): Result<SetOnboardingResponse> = try {
        Result.Success(networkApis().setOnboarding(request))
    } catch (e: Exception) {
        Result.Error(e)
    }

    private suspend fun runGetNudgeDetailsUsingQuery(query: Query, createNudge: Boolean): Result<AlertWraper> = try {
        Result.Success(networkApis().getNudgeDetails(query, createNudge))
    } catch (e: Exception) {
        Result.Error(e)
    }

    private fun runGetExploreOnQuestionOnPeriodChange(request: ExplorePeriodChangeRequest): Result<GroupResponseVO> = try {
        val service: IAskService = Utility.getApiClient().create(IAskService::class.java)
        // The stream emits a whole Response rather than a bare body, so HTTP failures arrive as an
        // unsuccessful response. They are checked the same way as in runGetAnswerDocument.
        val response = service.getQuestionGroupsLatest(request).blockingFirst()
        val body = response.body()
        // Success needs both a 2xx status and a non-null body. Otherwise the error wraps the HTTP
        // status message.
        if (response.isSuccessful && body != null) Result.Success(body) else Result.Error(Exception(response.message()))
    } catch (e: Exception) {
        Result.Error(e)
    }

    private suspend fun runSearchCuratedAnalysis(request: CuratedAnalysisSearchRequest): Result<List<CuratedAnalysis>> = try {
        Result.Success(networkApis().searchCuratedAnalysis(request))
    } catch (e: Exception) {
        Result.Error(e)
    }

    private suspend fun runSearchDataOnCuddle(query: String): Result<Map<String, DataOnCuddleSearchItem>> = try {
        Result.Success(networkApis().searchDataOnCuddle(query))
    } catch (e: Exception) {
        Result.Error(e)
    }

    private suspend fun runGetAllTransactions(accountId: String): Result<ArrayList<Transaction>> = try {
        // The server's list is returned in the ArrayList type that callers expect.
        Result.Success(networkApis().getTransactions(accountId))
    } catch (e: Exception) {
        Result.Error(e)
    }

    private suspend fun runGetMaxNumberOfFollow(request: MaxNumberOfFollowAllowedRequest): Result<MaxNumberOfFollowAllowedResponse> = try {
        Result.Success(networkApis().getMaxNumberOfFollow(request))
    } catch (e: Exception) {
        Result.Error(e)
    }

    private suspend fun runSearchBO(accountId: String, text: String, offset: Int): Result<BOSearchResult> = try {
        Result.Success(networkApis().searchBO(accountId, text, offset))
    } catch (e: Exception) {
        Result.Error(e)
    }

    // endregion

    companion object {
        /**
         * Tag passed to ErrorLogUtils by the two helpers that log and swallow failures.
         */
        private const val TAG = "CuddleRemoteDataSource"
    }
}
