/*
 * Declares the Retrofit calls that end a device's session on the backend: each sends the device's
 * DeviceDetails as a JSON body to a path under nodeserver/device and returns an RxJava Observable
 * of an untyped reply.
 */
package ai.cuddle.service;

import ai.cuddle.models.device.DeviceDetails;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;

public interface ITokenServices {

    @HTTP(method = "DELETE", path = "nodeserver/device/token", hasBody = true)
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @NotNull
    Observable<Object> deleteToken(@Body @NotNull DeviceDetails deviceDetails);

    @HTTP(method = "POST", path = "nodeserver/device/logout", hasBody = true)
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @NotNull
    Observable<Object> logoutDevice(@Body @NotNull DeviceDetails deviceDetails);
}
