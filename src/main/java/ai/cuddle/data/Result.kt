/*
 * Wraps the outcome of a data request as success with data, failure with an exception, or loading,
 * and prints each readably.
 */
package ai.cuddle.data

sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            // Loading is a singleton, so it matches by equality with no is-check.
            Loading -> "Loading"
        }
    }
}

/**
 * `true` if [Result] is of type [Success] & holds non-null [Success.data].
 */
val Result<*>.hasData: Boolean
    get() = (this is Result.Success) && data != null
