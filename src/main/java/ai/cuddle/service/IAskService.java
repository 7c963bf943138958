/*
 * Retrofit interface for the app's backend HTTP calls, most of them under nodeserver paths.
 * Methods return either a Retrofit Call, which callers execute or enqueue, or an RxJava Observable
 * that runs the request when subscribed. A Response wrapper gives the caller the HTTP status and
 * headers rather than only the parsed body. Paths with a leading slash resolve from the host root
 * and drop any path in the base URL, while relative paths are appended to it. The JetBrains
 * nullability annotations tell Kotlin callers which arguments and results may be null.
 */
package ai.cuddle.service;

import ai.cuddle.PeriodSelectorRequest;
import ai.cuddle.models.AdditionalInfo;
import ai.cuddle.models.AnswerRequest;
import ai.cuddle.models.ClickthroughRequest;
import ai.cuddle.models.ExploreFeedbackQuery;
import ai.cuddle.models.ExploreMoreRequest;
import ai.cuddle.models.MorePillsRequest;
import ai.cuddle.models.SuggestedQuestions;
import ai.cuddle.models.TimezoneSettings;
import ai.cuddle.models.answer.Answer;
import ai.cuddle.models.answer.explore.GroupResponseVO;
import ai.cuddle.models.answer.pills.RecommendedPills;
import ai.cuddle.models.auth.ChangePasswordRequest;
import ai.cuddle.models.auth.ChangePasswordResponse;
import ai.cuddle.models.auth.LoginNoProjectsSettings;
import ai.cuddle.models.datadiscovery.Attribute;
import ai.cuddle.models.datadiscovery.Measure;
import ai.cuddle.models.follow.CanFollowRequest;
import ai.cuddle.models.follow.CanFollowRequestWithFollowId;
import ai.cuddle.models.follow.CanFollowResponse;
import ai.cuddle.models.follow.FollowRequest;
import ai.cuddle.models.follow.FollowResponse;
import ai.cuddle.models.follow.UnFollowRequest;
import ai.cuddle.models.query.Question;
import ai.cuddle.models.query.interpretation.Interpretation;
import ai.cuddle.models.tracks.SaveVisualizationStateRequest;
import ai.cuddle.models.tracks.Tracks;
import ai.cuddle.models.tracks.command.Command;
import ai.cuddle.models.whitelabelling.OrganizationApiResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IAskService {


    /**
     * Takes the same UnFollowRequest body as unfollow, but posts it to a separate endpoint.
     */
    @POST("/nodeserver/removeUnfollowed")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @NotNull
    Observable<FollowResponse> removeUnfollowed(@Body @NotNull UnFollowRequest request);

    /**
     * Sends the insight ID in the path and the user ID as a "userId" header; getTracksForTimestamp
     * and getTracksExcludingLongAnswers use the same path with added query values.
     */
    @GET("/nodeserver/doc/answer/v3/{insightID}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @NotNull
    Call<Tracks> getTracks(@Path("insightID") @NotNull String insightID,
                           @Header("userId") @NotNull String userID);


    /**
     * Relative path with no nodeserver prefix; the Response wrapper lets callers read the status
     * of a failed change.
     */
    @PUT("organization/user/changepassword")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @NotNull
    Observable<Response<ChangePasswordResponse>> changePassword(@Body @NotNull ChangePasswordRequest changePasswordRequest);


    /**
     * Same endpoint as postAction and unfollow; the three differ only in body type and in how the
     * reply is parsed.
     */
    @POST("/nodeserver/action")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @NotNull
    Observable<CanFollowResponse> canFollowWithRequest(@Body @NotNull FollowRequest followRequest);

    /**
     * The only header sent is the filter query value, since no Accept or Content-Type is declared.
     */
    @GET("cuddleconfig/settings")
    @NotNull
    Call<LoginNoProjectsSettings> getLoginSettings(@NotNull @Query(value = "filter") String filter);

    /**
     * The reply is parsed into a plain Object, without a model type.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/nodeserver/trackboard/track-details")
    @NotNull
    Observable<Object> saveTrackDetails(@Body @NotNull SaveVisualizationStateRequest saveVisualizationStateRequest);

    /**
     * Accepts text/plain and returns the body as a String; checkAnswerExplorableLatest posts the
     * same Query to the /latest subpath.
     */
    @Headers({"Accept:text/plain", "Content-Type:application/json"})
    @POST("nodeserver/explore/isAnswerExplorable")
    @NotNull
    Observable<String> checkAnswerExplorable(@Body @NotNull ai.cuddle.models.answer.Query query);

    @Headers({"Accept:text/plain", "Content-Type:application/json"})
    @POST("nodeserver/explore/isAnswerExplorable/latest")
    @NotNull
    Observable<String> checkAnswerExplorableLatest(@Body @NotNull ai.cuddle.models.answer.Query query);


    @POST("nodeserver/action")
    @NotNull
    @Headers({"Accept:text/plain", "Content-Type:application/json"})
    Observable<Object> postAction(@Body @NotNull Command command);

    /**
     * The transaction name goes in the path and the user ID as a query value;
     * getTransactionAttributes differs only in the final path segment and element type.
     */
    @GET("nodeserver/auth-api/authorize/transaction/{transactionName}/measures")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @NotNull
    Call<ArrayList<Measure>> getTransactionMeasures(@Path("transactionName") @NotNull String transactionName, @Query(value = "userID") @NotNull String userID);

    @GET("nodeserver/auth-api/authorize/transaction/{transactionName}/attributes")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @NotNull
    Call<ArrayList<Attribute>> getTransactionAttributes(@Path("transactionName") @NotNull String transactionName, @Query(value = "userID") @NotNull String userID);



    @POST("nodeserver/pill-recommendation")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @NotNull
    Observable<RecommendedPills> getPillRecommendations(@Body @NotNull MorePillsRequest morePillsRequest);


    /**
     * Same endpoint and parameters as postAnswer; Retrofit omits a null periodLabel from the URL,
     * so the request then carries only latestPeriod.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("nodeserver/answer/v3")
    @NotNull
    Observable<Object> postAnswerWithPeriodLabel(@Body @NotNull AnswerRequest answerRequest, @Query("latestPeriod") boolean latestPeriod, @Nullable @Query("periodLabel") String periodLabel);


    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("nodeserver/drilldown-answer/v2")
    @NotNull
    Observable<Answer> getDrilldownAnswer(@NotNull @Body ClickthroughRequest clickthroughRequest);

    /**
     * Posts a Question and parses the reply as a Question.
     */
    @NotNull
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("nodeserver/interpreter-details")
    Observable<Question> getInterpreterDetails(@NotNull @Body Question question);

    /*
    Suggested questions
    */
    @POST("question-recommendation/recommendation/suggested")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @NotNull
    Observable<SuggestedQuestions> getSuggestedQuestions(@Nullable @Body Interpretation interpretations);


    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("nodeserver/answer/v3")
    @NotNull
    Observable<Object> postAnswer(@Body @NotNull AnswerRequest answerRequest, @Query("latestPeriod") boolean latestPeriod, @Nullable @Query("periodLabel") String periodLabel);


    /**
     * Posts to the action endpoint and parses the reply as a FollowResponse.
     */
    @POST("/nodeserver/action")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @NotNull
    Observable<FollowResponse> unfollow(@Body @NotNull UnFollowRequest unFollowRequest);


    @NotNull
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/nodeserver/answer/for-period/v3")
    Observable<Answer> getAnswerForPeriod(@NotNull @Body PeriodSelectorRequest periodSelectorRequest);


    /**
     * API to get whitelabelling theme.
     *
     * @return Observable of OrganizationApiResponse
     */
    @NotNull
    @GET("/nodeserver/theme/default")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<OrganizationApiResponse> getDefaultTheme();


    /**
     * The user ID is the only input; the request has no body.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @NotNull
    @POST("/nodeserver/reset-resyncdata/{userID}")
    Observable<Object> resetResyncData(@NotNull @Path("userID") String userID);




    /**
     * The body is typed Object, so any serializable query shape is accepted; the Response wrapper
     * exposes the status code.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/nodeserver/explore/questiongroups/latest")
    @NotNull
    Observable<Response<GroupResponseVO>> getQuestionGroupsLatest(@Body @NotNull Object query);


    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @POST("/nodeserver/explore/more")
    @NotNull
    Observable<GroupResponseVO> exploreMore(@NotNull @Body ExploreMoreRequest exploreMoreRequest);

    /**
     * Shares its path with checkCanFollow; the two differ only in the request body type.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @POST("/nodeserver/canFollow")
    @NotNull
    Observable<CanFollowResponse> checkCanFollowWithId(@Body @NotNull CanFollowRequestWithFollowId followRequest);



    /**
     * Adds a timeStamp and an excludeLongAnswer flag to the getTracks request.
     */
    @GET("/nodeserver/doc/answer/v3/{insightID}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @NotNull
    Call<Tracks> getTracksForTimestamp(@Path("insightID") @NotNull String insightID,
                                       @Header("userId") @NotNull String userID,
                                       @Query("timeStamp") long timeStamp,
                                       @Query("excludeLongAnswer") boolean excludeLongAnswer);


    @NotNull
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @POST("/nodeserver/explore/answergroups")
    Observable<GroupResponseVO> getAnswerGroups(@NotNull @Body ai.cuddle.models.answer.Query query);



    @POST("/nodeserver/canFollow")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @NotNull
    Observable<CanFollowResponse> checkCanFollow(@Body @NotNull CanFollowRequest followRequest);


    /**
     * Returns a map from string keys to AdditionalInfo values.
     */
    @POST("/nodeserver/knowledge-api/query/additionalinfo")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @NotNull
    Observable<Map<String, AdditionalInfo>> getAdditionalInfo(@Body @NotNull ai.cuddle.models.answer.Query query);


    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("nodeserver/feedback/usercontext/relation")
    @NotNull
    Observable<Object> saveFeedbackRelation(@NotNull @Body ExploreFeedbackQuery exploreFeedbackQuery);


    /**
     * Same as getTracks plus the excludeLongAnswer flag as a query value.
     */
    @GET("/nodeserver/doc/answer/v3/{insightID}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @NotNull
    Call<Tracks> getTracksExcludingLongAnswers(@Path("insightID") @NotNull String insightID,
                                               @Header("userId") @NotNull String userID,
                                               @Query("excludeLongAnswer") boolean excludeLongAnswer);

    /**
     * A PUT with the user ID in the path and no body.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @PUT("/nodeserver/organisation/user/{userID}/acceptprivacypolicy")
    @NotNull
    Observable<Map<String, Object>> acceptPrivacyPolicy(@NotNull @Path("userID") String userID);

    /**
     * The timezone code and modifier are sent as query values, not in a body.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @PUT("nodeserver/organisation/user/{userID}/timezone")
    @NotNull
    Observable<TimezoneSettings> updateTimezone(@NotNull @Path("userID") String userID, @NotNull @Query("timezoneCode") String timezoneCode,
                                                @NotNull @Query(value = "modifiedBy") String modifiedBy);

    final class DefaultImpls {
    }
}
