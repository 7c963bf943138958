/*
 * Retrofit interface for nudges: marking one read, reading meta and total counts, loading more,
 * and deleting a list.
 */
package ai.cuddle.service;

import ai.cuddle.models.alert.LoadMoreNudgesResponse;
import ai.cuddle.models.alert.NudgeMetaResponse;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface INudgeServices {

    @PUT("nodeserver/nudges/mark-read/{nudgeId}")
    @NotNull
    Observable<Object> markNudgeRead(@NotNull @Path("nudgeId") String nudgeId);

    @GET("nodeserver/nudges/meta/{userId}")
    @NotNull
    Call<NudgeMetaResponse> getNudgeMeta(@NotNull @Path("userId") String userID);

    @HTTP(method = "DELETE", path = "nodeserver/nudges/list/{userId}", hasBody = true)
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @NotNull
    Observable<Object> deleteNudges(@Path(value = "userId") @NotNull String userId, @Body @NotNull List<String> nudges);


    /**
     * Unlike getNudgeMeta, this returns an Observable and takes two required query values.
     */
    @GET("nodeserver/nudges/list/{userId}")
    @NotNull
    Observable<LoadMoreNudgesResponse> loadMoreNudges(@Path("userId") @NotNull String userId, @Query("lastNudgeID") @NotNull String lastNudgeID,
                                                              @Query("followID") @NotNull String followID);

    @GET("nodeserver/nudges/total-count/{userId}")
    @NotNull
    Observable<NudgeMetaResponse> getNudgeTotalCount(@NotNull @Path("userId") String userId, @NotNull @Query("followID") String followID);
}
