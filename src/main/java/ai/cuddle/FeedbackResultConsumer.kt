/*
 * Logs the outcome of sending feedback: case 0 logs success, and any other case casts the value to
 * Throwable and logs its message as a warning.
 */
package ai.cuddle

import ai.cuddle.common.utils.LoggerUtility
import io.reactivex.functions.Consumer

class FeedbackResultConsumer(
    val owner: AbstractMainActivitySendFeedbackClosure,
    val caseId: Int
) : Consumer<Any> {
    override fun accept(o: Any) {
        when (caseId) {
            0 -> LoggerUtility.logInfo("", "Feedback sent successfully")
            else -> LoggerUtility.logWarning("", "Exception in sending explore feedback " + (o as Throwable).localizedMessage)
        }
    }
}
