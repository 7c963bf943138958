/*
 * A Continuation whose resumeWith and whose context getter both throw NullPointerException, so it
 * can be neither resumed nor queried.
 */
package ai.cuddle.utils

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class CommonExtensionsGetContinuationClosure: Continuation<Any?>
{

    override fun resumeWith(result: Result<Any?>) {
        result.exceptionOrNull()
        throw NullPointerException()
    }

    override val context: CoroutineContext
        get() = throw NullPointerException()


}
