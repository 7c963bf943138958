/*
 * Opens the user info, documents, notification, user projects and events databases from the
 * source's Couchbase manager and stores them on the source. Every one but documents is prepared
 * and given a continuous pull replication from a URL made of emailId plus that database's path
 * constant; this block configures the replications but does not start them. When the stored
 * username and password are both non-blank, one shared basic authenticator goes on all four
 * replications. A CouchbaseLiteException stops setup there, leaving earlier fields assigned, and
 * is only logged.
 */
package ai.cuddle.data.source.local

import ai.cuddle.AskApplication
import ai.cuddle.common.utils.Constants
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.utils.Utility

import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.auth.BasicAuthenticator

import java.net.URL

import kotlinx.coroutines.CoroutineScope

internal class CuddleLocalDataSourceInitCouchbaseClosure2(
    private val emailId: String,
    private val source: CuddleLocalDataSource
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The concatenation must form a URL with a protocol, or URL() throws
            // MalformedURLException, which the catch below does not handle.
            val userInfoUrl: String = (emailId + Constants.PATH_NAME.USER_INFO).trim()
            val notificationUrl: String =
                (emailId + Constants.PATH_NAME.NOTIFICATION).trim()
            val userProjectsUrl: String =
                (emailId + Constants.PATH_NAME.USER_PROJECTS).trim()
            val eventsUrl: String = (emailId + Constants.PATH_NAME.EVENTS).trim()

            source.userInfoDb = source.couchbaseManager.getDatabase(
                Constants.PATH_NAME.USER_INFO.toString()
            )
            // Each replicated database is prepared before its replication is created; the !!
            // throws NullPointerException if the manager returned null.
            source.prepareDatabase(source.userInfoDb!!)
            source.userInfoReplication = source.userInfoDb!!.createPullReplication(URL(userInfoUrl))
            source.userInfoReplication?.setContinuous(true)


            // The documents database gets neither preparation nor replication here; it is the one
            // the track-loading block reads.
            source.documents = source.couchbaseManager.getDatabase(
                Constants.PATH_NAME.DOCUMENTS.toString()
            )
            source.notificationDb =
                source.couchbaseManager.getDatabase(Constants.PATH_NAME.NOTIFICATION.toString())
            source.prepareDatabase(source.notificationDb!!)
            source.notificationReplication = source.notificationDb!!.createPullReplication(URL(notificationUrl))
            source.notificationReplication?.setContinuous(true)
            source.userProjectsDb =
                source.couchbaseManager.getDatabase(Constants.PATH_NAME.USER_PROJECTS.toString())
            source.prepareDatabase(source.userProjectsDb!!)
            source.userProjectsReplication = source.userProjectsDb!!.createPullReplication(URL(userProjectsUrl))
            source.userProjectsReplication?.setContinuous(true)
            source.eventsDb =
                source.couchbaseManager.getDatabase(Constants.PATH_NAME.EVENTS.toString())
            source.prepareDatabase(source.eventsDb!!)
            source.eventsReplication = source.eventsDb!!.createPullReplication(URL(eventsUrl))
            source.eventsReplication?.setContinuous(true)
            val username: String? = Utility.getUserName(AskApplication.context)
            val password: String? =
                Utility.getStringPreference(AskApplication.context, "PREF_COUCHBASE_PASSWORD", null)
            // Blank means empty after trimming characters up to space; if either credential is
            // missing or blank, the replications get no authenticator from this block.
            if (username != null && !username.trim { it <= ' ' }.isEmpty() && password != null) {
                if (!password.trim { it <= ' ' }.isEmpty()) {
                    val auth: BasicAuthenticator = BasicAuthenticator(username, password)
                    source.userInfoReplication?.setAuthenticator(auth)
                    source.notificationReplication?.setAuthenticator(auth)
                    source.userProjectsReplication?.setAuthenticator(auth)
                    source.eventsReplication?.setAuthenticator(auth)
                }
            }
        } catch (e: CouchbaseLiteException) {
            LoggerUtility.logWarning(source.tag, e.localizedMessage)
        }
    }
}
