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
import ai.cuddle.service.IAutoAnalysisService
import ai.cuddle.utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Remote data source that runs the remote service calls as suspend functions on Dispatchers.IO.
 */
class CuddleRemoteDataSource {

    // region Answers & analysis

    suspend fun getAnswerDocument(accountId: String, answerDocID: String, industryId: Long?): Result<Tracks> = withContext(Dispatchers.IO) {
        runGetAnswerDocument(industryId, accountId, answerDocID)
    }

    suspend fun getDriverAnalysis(query: Query): Result<AnalysisResponse> = withContext(Dispatchers.IO) {
        runGetDriverAnalysis(query)
    }

    suspend fun logInsightUsage(request: LogInsightDataRequest): Unit = withContext(Dispatchers.IO) {
        runLogInsightUsage(request)
    }

    // endregion

    // region Configurations

    suspend fun fetchGuides(): Result<List<Guides>> = withContext(Dispatchers.IO) {
        return@withContext try {
            val retService: INetworkApis = Utility.getApiClient().b(INetworkApis::class.java)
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
        runMarkNudgeAsRead(displayId)
    }

    suspend fun loadMoreNudges(displayId: String, accountId: String): Result<LoadMoreNudgesResponse> = withContext(Dispatchers.IO) {
        runLoadMoreNudges(displayId, accountId)
    }

    suspend fun deleteNudges(alertId: String, ids: List<String>): Result<Boolean> = withContext(Dispatchers.IO) {
        return@withContext try {
            val retService: INetworkApis = Utility.getApiClient().b(INetworkApis::class.java)
            val result = retService.deleteNudges(alertId, ids)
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

    suspend fun deleteAutoAnalysis(id: String): Unit = withContext(Dispatchers.IO) {
        val userId = Utility.getUserIDFromSharedPrefs(AskApplication.context)
        val service: IAutoAnalysisService = Utility.getServiceClient().b(IAutoAnalysisService::class.java)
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
            val retService: INetworkApis = Utility.getServiceClient().b(INetworkApis::class.java)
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
        runSearchDataOnCuddle(query)
    }

    suspend fun getAllTransactions(accountId: String): Result<ArrayList<Transaction>> = withContext(Dispatchers.IO) {
        runGetAllTransactions(accountId)
    }

    // endregion

    // region Follow

    suspend fun getMaxNumberOfFollow(request: MaxNumberOfFollowAllowedRequest): Result<MaxNumberOfFollowAllowedResponse> = withContext(Dispatchers.IO) {
        runGetMaxNumberOfFollow(request = request)
    }

    // endregion

    // region Shared search

    suspend fun searchBO(accountId: String, text: String, offset: Int): Result<BOSearchResult> = withContext(Dispatchers.IO) {
        runSearchBO(accountId, text, offset)
    }

    // endregion
}
