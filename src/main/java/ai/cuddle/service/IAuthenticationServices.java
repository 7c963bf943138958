/*
 * Retrofit interface for signing in: it lists the available sign-in ways, obtains tokens from
 * login/token, refreshes them, and fetches the base URL's root. Both token calls post form-encoded
 * fields to the same endpoint, and the grant_type field tells them apart.
 */
package ai.cuddle.service;

import ai.cuddle.models.auth.EnvSSOResponse;
import ai.cuddle.models.auth.LoginResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IAuthenticationServices {

    @GET("/login/authWays")
    Call<EnvSSOResponse> getSsoProviders();

    /**
     * Retrofit leaves out fields passed as null, so callers send credentials or an id token.
     */
    @POST("login/token")
    @FormUrlEncoded
    Call<LoginResponse> loginWithCredentials(@Header("Authorization") String header, @Field("authType") String authType,
                                             @Field("username") String username, @Field("password") String password,
                                             @Field("grant_type") String grantType, @Field("id_token") String idToken);

    @POST("login/token")
    @FormUrlEncoded
    Call<LoginResponse> refreshToken(@Header("Authorization") String header, @Field("refresh_token") String refreshToken,
                                     @Field("grant_type") String grantType);

    /**
     * "./" resolves to the base URL itself.
     */
    @GET("./")
    Call<String> getRoot();
}
