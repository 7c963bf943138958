package ai.cuddle.data.source.local

import com.couchbase.lite.Emitter
import com.couchbase.lite.Mapper

/**
 * Map function of the active alerts view of the notifications database: mode 1 emits each alert
 * that is active and not cleared, keyed by its creation time.
 */
class ActiveAlertsMapper(private val source: CuddleLocalDataSource, private val mode: Int) : Mapper {
    override fun map(document: Map<String, Any>, emitter: Emitter) {
        if (mode == 1) {
            val cleared = document["cleared"] as? Boolean ?: false
            val activeStatus = document["activeStatus"] as? String
            if (document["userID"] != null && !cleared && activeStatus.equals("active", ignoreCase = true)) {
                emitter.emit(document["createdTime"], document)
            }
        }
    }
}
