/*
 * Deletes each stored alert document whose activeStatus is not active, then emits one response and
 * completes. The scan and the deletes run synchronously inside subscribe, before anything is
 * emitted.
 */
package ai.cuddle.alertlibrary.operations

import ai.cuddle.alertlibrary.db.AlertDatabase
import ai.cuddle.common.couchbase.model.Response
import ai.cuddle.common.observable.AbstractObserable
import ai.cuddle.common.utils.LoggerUtility
import com.couchbase.lite.Query
import io.reactivex.ObservableEmitter

class DeleteInactiveAlerts : AbstractObserable<Response>() {

    override fun subscribe(emitter: ObservableEmitter<Response>) {
        this.emitter = emitter
        val query = AlertDatabase.getInstance().database.createAllDocumentsQuery()
        query.allDocsMode = Query.AllDocsMode.ALL_DOCS

        query.run().forEach {
            if (!it.document.isDeleted) {
                val status = it.document.getProperty("activeStatus") as String?
                if (status.isNullOrEmpty() || !status.equals("active", true)) {
                    LoggerUtility.logInfo(
                        DeleteInactiveAlerts::class.java.simpleName,
                        "Inactive doc id is ${it.document.id}"
                    )
                    it.document.delete()
                }
            }
        }
        // The response is emitted only after the whole scan, so a subscriber receives one result
        // per run.
        this.emitter?.let {
            it.onNext(buildResponse())
            it.onComplete()
        }
    }

}
