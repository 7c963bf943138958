/*
 * Maps a request's base operation and path name to an alert operation built around that same
 * request, returning null when no pairing exists.
 */
package ai.cuddle.framework

import ai.cuddle.alertlibrary.operations.DeleteAlerts
import ai.cuddle.alertlibrary.operations.ReadAlerts
import ai.cuddle.alertlibrary.operations.UpdateAlerts
import ai.cuddle.common.couchbase.model.RequestPath
import ai.cuddle.common.observable.AbstractObserable
import ai.cuddle.common.utils.Constants.BASE_OPERATION
import ai.cuddle.common.utils.Constants.PATH_NAME

object OperationFactory {
    /**
     * Picks the operation for the request's base operation and path;
     * only notification paths have one, everything else yields null.
     */
    fun createOperation(requestPath: RequestPath): AbstractObserable<*>? {
        // This when has no else branch, so the compiler requires it to cover every base operation
        // value; a new value fails to compile until a branch is added here.
        return when (requestPath.args.baseOperation) {
            // Create always yields null, even for the notification path.
            BASE_OPERATION.CREATE -> null

            BASE_OPERATION.READ -> when (requestPath.pathName) {
                PATH_NAME.NOTIFICATION -> ReadAlerts(requestPath)
                else -> null

            }
            BASE_OPERATION.UPDATE -> when (requestPath.pathName) {
                PATH_NAME.NOTIFICATION -> UpdateAlerts(requestPath)
                else -> null
            }

            BASE_OPERATION.DELETE -> when (requestPath.pathName) {
                PATH_NAME.NOTIFICATION -> DeleteAlerts(requestPath)
                else -> null
            }
        }
    }
}
