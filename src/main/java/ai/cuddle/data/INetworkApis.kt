/*
 * Declares Retrofit endpoints under /nodeserver as suspend functions, so each call runs in a
 * coroutine and either returns the parsed body or throws on failure. Path segments come from @Path
 * arguments. Query-string parameters use @retrofit2.http.Query, written out in full because the
 * model class Query is also imported. POST and PUT calls send their @Body as JSON, as their
 * Content-Type header states; GET calls send only the Accept header.
 */
package ai.cuddle.data

import ai.cuddle.models.LogInsightDataRequest
import ai.cuddle.models.TimezoneSettings
import ai.cuddle.models.alert.AlertWraper
import ai.cuddle.models.analysis.AnalysisResponse
import ai.cuddle.models.analysis.Document
import ai.cuddle.models.analysis.analysislist.AnalysisItem
import ai.cuddle.models.answer.Query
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
import ai.cuddle.models.query.interpretation.BOSearch.BOSearchResult
import ai.cuddle.models.tracks.BulkAddToTrackRequest
import ai.cuddle.models.tracks.BulkAddToTrackResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The REST calls of the data layer that the other service interfaces don't have.
 */
interface INetworkApis {

    /**
     * userID fills the path segment; the JSON array reply is parsed into a list.
     */
    @GET("/nodeserver/guides/{userID}")
    @Headers("Accept: application/json")
    suspend fun getGuides(@Path("userID") userID: String): List<Guides>

    /**
     * The request is sent as JSON and the board ID fills the path; createBoard posts the same
     * request type with no ID.
     */
    @POST("/nodeserver/trackboard/{trackboardID}/insights")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun addInsightsToBoard(@Body request: BulkAddToTrackRequest, @Path("trackboardID") trackboardID: String): BulkAddToTrackResponse

    @POST("/nodeserver/trackboard")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun createBoard(@Body request: BulkAddToTrackRequest): BulkAddToTrackResponse

    /**
     * The whole Query is posted as the body.
     */
    @POST("/nodeserver/analysis/driver")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getDriverAnalysis(@Body query: Query): AnalysisResponse

    /**
     * Returns nothing, so any response body is ignored; only a failing status throws.
     */
    @POST("/nodeserver/log/insight-data")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun logInsightData(@Body request: LogInsightDataRequest)

    @GET("/nodeserver/banners/mobile")
    @Headers("Accept: application/json")
    suspend fun getBanners(): List<Banner>

    /**
     * Sends the whole Banner as the body and returns nothing.
     */
    @PUT("/nodeserver/banners/seen")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun markBannerSeen(@Body banner: Banner)

    @GET("/nodeserver/organisation/user/{userID}/timezone")
    @Headers("Accept: application/json")
    suspend fun getTimezoneSettings(@Path("userID") userID: String): TimezoneSettings

    @GET("/nodeserver/nudges/details/{alertID}")
    @Headers("Accept: application/json")
    suspend fun getAlertDetails(@Path("alertID") alertID: String): AlertWraper

    /**
     * createNudge is added to the query string, e.g. ?createNudge=true, alongside the Query body.
     */
    @POST("/nodeserver/nudges/query")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getNudgeDetails(@Body query: Query, @retrofit2.http.Query("createNudge") createNudge: Boolean): AlertWraper

    /**
     * The reply is a bare JSON boolean; invokeAnalysis below posts the same user ID and document
     * and returns an AnalysisItem.
     */
    @POST("/nodeserver/autoanalysis/{userID}/applicable")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun isApplicableForAutoAnalysis(@Path("userID") userID: String, @Body document: Document): Boolean

    @POST("/nodeserver/autoanalysis/{userID}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun invokeAnalysis(@Path("userID") userID: String, @Body document: Document): AnalysisItem

    @GET("/nodeserver/onboarding/questions/{userID}")
    @Headers("Accept: application/json")
    suspend fun getOnboardingQuestions(@Path("userID") userID: String): List<OnboardingQuestions>

    @POST("/nodeserver/onboarding")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun setOnboarding(@Body request: SetOnboardingRequest): SetOnboardingResponse

    @POST("/nodeserver/curatedanalysis/search")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun searchCuratedAnalysis(@Body request: CuratedAnalysisSearchRequest): List<CuratedAnalysis>

    /**
     * The reply is a JSON object parsed into a map from each key to a DataOnCuddleSearchItem.
     */
    @GET("/nodeserver/datadiscovery/search")
    @Headers("Accept: application/json")
    suspend fun searchDataOnCuddle(@retrofit2.http.Query("text") text: String): Map<String, DataOnCuddleSearchItem>

    /**
     * The user ID goes in the query string here, not in the path as in getGuides and
     * getTimezoneSettings.
     */
    @GET("/nodeserver/auth-api/authorize/transactions")
    @Headers("Accept: application/json")
    suspend fun getTransactions(@retrofit2.http.Query("userID") userID: String): ArrayList<Transaction>

    @POST("/nodeserver/follow/max-allowed")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getMaxNumberOfFollow(@Body request: MaxNumberOfFollowAllowedRequest): MaxNumberOfFollowAllowedResponse

    /**
     * type fills the path, and text and offset go into the query string, e.g.
     * /nodeserver/bo-search/{type}?text=abc&offset=20.
     */
    @GET("/nodeserver/bo-search/{type}")
    @Headers("Accept: application/json")
    suspend fun searchBO(@Path("type") type: String, @retrofit2.http.Query("text") text: String, @retrofit2.http.Query("offset") offset: Int): BOSearchResult
}
