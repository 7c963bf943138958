package ai.cuddle

import retrofit2.Call

/** Enqueues the call with a callback set up in the block (`addHandler { response -> }`, `onError { throwable -> }`). */
fun <T> Call<T>.enqueue(block: CallBackWrapper<T>.() -> Unit) {
    val callback = CallBackWrapper<T>()
    callback.block()
    enqueue(callback)
}
