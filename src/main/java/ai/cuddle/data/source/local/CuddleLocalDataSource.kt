/*
 * Keeps the Couchbase Lite databases and their pull replications in nullable fields that start as
 * null, so every accessor uses safe calls and gives null or does nothing while a field is unset.
 * initCouchbase runs its IO step first and only then starts the replications. stopReplications
 * halts them all, and setNotificationsEnabled turns just the notification one on or off.
 * deleteCouchbaseDb stops them, deletes each database and clears the database fields, after which
 * the live-query accessors return null again.
 */
package ai.cuddle.data.source.local

import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.data.Result
import ai.cuddle.models.answer.Response
import ai.cuddle.models.tracks.Tracks
import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.Database
import com.couchbase.lite.LiveQuery
import com.couchbase.lite.Manager
import com.couchbase.lite.View
import com.couchbase.lite.replicator.Replication
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Local data source: the Room tables (through [dao]) and the Couchbase Lite databases the sync
 * gateway fills (user config, notifications, user projects, events) with the local documents database.
 */
class CuddleLocalDataSource(val dao: CuddleDAO, val couchbaseManager: Manager) {

    val tag = "CuddleLocalDataSource"

    var userInfoDb: Database? = null
    var userInfoReplication: Replication? = null
    var documents: Database? = null
    var notificationDb: Database? = null
    var notificationReplication: Replication? = null
    var userProjectsDb: Database? = null
    var userProjectsReplication: Replication? = null
    var eventsDb: Database? = null
    var eventsReplication: Replication? = null

    /**
     * Opens the databases and starts their continuous pull replications from the sync gateway at [syncGatewayUrl].
     */
    suspend fun initCouchbase(syncGatewayUrl: String) {
        // The IO step finishes before any replication is started, and any replication still null
        // after it is skipped by the safe calls.
        withContext(Dispatchers.IO, CuddleLocalDataSourceInitCouchbaseClosure2(syncGatewayUrl, this))
        userInfoReplication?.start()
        notificationReplication?.start()
        userProjectsReplication?.start()
        eventsReplication?.start()
    }

    /**
     * Opens only a closed database, so calling it on an open one does nothing.
     */
    fun prepareDatabase(database: Database) {
        if (!database.isOpen) {
            database.open()
        }
    }

    /**
     * Stops the replications and deletes the Couchbase databases.
     */
    suspend fun deleteCouchbaseDb(): Result<Boolean> = withContext(Dispatchers.IO) {
        try {
            // Replications are stopped before the deletes so none is left pulling into a database
            // that is being removed.
            stopReplications()
            // Null entries are skipped. If one delete throws, the loop ends there: later databases
            // are not deleted, no field is cleared and Result.Error carries the exception.
            for (database in listOf(userInfoDb, documents, notificationDb, userProjectsDb, eventsDb)) {
                database?.delete()
            }
            // With these cleared, getProjectsLiveQuery, getUserConfigLiveQuery and queryDocuments
            // return null until the fields are set again.
            userInfoDb = null
            documents = null
            notificationDb = null
            userProjectsDb = null
            eventsDb = null
            Result.Success(true)
        } catch (e: CouchbaseLiteException) {
            LoggerUtility.logWarning(tag, e.localizedMessage)
            Result.Error(e)
        }
    }

    fun stopReplications() {
        userInfoReplication?.stop()
        notificationReplication?.stop()
        userProjectsReplication?.stop()
        eventsReplication?.stop()
    }

    /**
     * Stopping only halts the pull; the notification database and its documents stay.
     */
    fun setNotificationsEnabled(enabled: Boolean) {
        if (enabled) {
            notificationReplication?.start()
        } else {
            notificationReplication?.stop()
        }
    }

    /**
     * Each call builds a new LiveQuery, which the caller has to start and stop; it is null when
     * the database is unset.
     */
    fun getProjectsLiveQuery(): LiveQuery? = userProjectsDb?.createAllDocumentsQuery()?.toLiveQuery()

    fun getUserConfigLiveQuery(): LiveQuery? = userInfoDb?.createAllDocumentsQuery()?.toLiveQuery()

    /**
     * Live query of the active alerts of the notifications database.
     */
    fun observerActiveAlerts(): LiveQuery? {
        // The reference is handed to the blocking IO step, and the query is built from whatever
        // the reference holds once that step returns; runBlocking holds the calling thread until
        // then.
        val viewRef = AtomicReference<View?>(notificationDb?.getView(ACTIVE_ALERTS_VIEW))
        runBlocking(Dispatchers.IO, CuddleLocalDataSourceObserverActiveAlertsClosure(viewRef, this))
        return viewRef.get()?.createQuery()?.toLiveQuery()
    }

    /**
     * Live query of the local documents with the given ids.
     */
    fun queryDocuments(ids: List<String>): LiveQuery? {
        // The keys narrow the all-documents query to those ids. For example, ids [a, b] give a
        // live query over just those two documents.
        val query = documents?.createAllDocumentsQuery() ?: return null
        query.keys = ArrayList<Any>(ids)
        return query.toLiveQuery()
    }

    suspend fun saveToLocalDB(properties: Map<String, Any>) = withContext(Dispatchers.IO) {
        // A String _id addresses that document through getDocument. Any other value, or no _id,
        // creates a new document with a generated id.
        val id = properties["_id"] as? String
        val document = if (id != null) documents?.getDocument(id) else documents?.createDocument()
        try {
            // A Couchbase failure, such as a conflict, is only logged, and nothing is saved when
            // the documents database is unset.
            document?.putProperties(properties)
        } catch (e: CouchbaseLiteException) {
            LoggerUtility.logWarning(tag, e.localizedMessage)
        }
    }

    /**
     * Returns nothing and touches no field of this class, so any effect is on tracks.
     */
    fun applyAnswerToTracks(tracks: Tracks, answer: Response) {
        tracks.extractResultJsons(answer)
    }

    suspend fun getLastRefreshTimeOfTrackboard(trackboardId: String): Int =
        withContext(Dispatchers.IO, CuddleLocalDataSourceGetLastRefreshTimeOfTrackboardClosure2(this, trackboardId))

    companion object {
        // Name of the notification database view read by observerActiveAlerts.
        private const val ACTIVE_ALERTS_VIEW = "active_alerts"
    }
}
