/*
 * Adapts Retrofit's Callback to two optional lambdas that can be set after creation; an unset
 * handler silently drops that result.
 */
package ai.cuddle

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallBackWrapper<T> : Callback<T> {
    var responseHandler:((Response<T>) -> Unit)? = null
    var failureHandler: ((Throwable) -> Unit)? = null
    /**
     * Retrofit reports HTTP error statuses through onResponse, not here.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        failureHandler?.invoke(t)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        responseHandler?.invoke(response)
    }

    fun addHandler(handler: (Response<T>) -> Unit) {
        responseHandler = handler
    }

    fun onError(handler: (Throwable) -> Unit) {
        failureHandler = handler
    }
}
