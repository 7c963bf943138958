/*
 * Retrofit interface that fetches app configuration, posts speech data and checks for forced app
 * updates.
 */
package ai.cuddle.service;

import ai.cuddle.models.config.Configuration;
import ai.cuddle.models.forceupdate.AppUpdateRequest;
import ai.cuddle.models.forceupdate.AppVersion;
import ai.cuddle.models.speech.SpeechResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface IConfigurationSettings {

    @GET("/configurationapi/settings")
    @Headers({"Accept:*/*"})
    Call<Configuration> getConfiguration();

    @POST
    Call<SpeechResponse> postSpeech(@Url String endPoint, @HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/api/ForceAppUpdate?code=YOUR_FUNCTION_KEY")
    Call<List<AppVersion>> forceAppUpdate(@Body AppUpdateRequest appUpdateRequest);
}
