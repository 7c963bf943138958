/*
 * Checks the sync start path end to end. A StandInServer created with port 0 is started, and the
 * port it reports goes into the sync URL. Stored username and password preferences supply the
 * credentials, initCouchbase runs to completion, and the projects live query is polled until the
 * user's document arrives.
 */
package ai.cuddle.data

import ai.cuddle.AskApplication
import ai.cuddle.stubs.StandInServer
import ai.cuddle.utils.Utility
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start path's sync: the repository pulls the signed-in user's documents from the Sync Gateway. */
@RunWith(RobolectricTestRunner::class)
class CouchbaseSyncTest {

    @Test
    fun initCouchbasePullsTheUsersProjects() {
        val server = StandInServer(0)
        server.start()
        try {
            Utility.saveStringPreference(AskApplication.context, "USERNAME", "demo@cuddle.ai")
            Utility.saveStringPreference(AskApplication.context, "PREF_COUCHBASE_PASSWORD", "demo-sync-key")
            runBlocking { AskApplication.repository.initCouchbase("http://127.0.0.1:${server.port}/") }
            val query = AskApplication.repository.getProjectsLiveQuery()!!
            var projects: List<*>? = null
            // Replication runs asynchronously, so the query is rerun up to 50 times, 100 ms apart
            // (about five seconds); if nothing arrives, projects stays null and the assertion
            // fails.
            for (attempt in 1..50) {
                val rows = query.run()
                if (rows.hasNext()) {
                    projects = rows.next().document.getProperty("projects") as List<*>
                    break
                }
                Thread.sleep(100)
            }
            assertEquals(2, projects?.size)
        } finally {
            server.stop()
        }
    }
}
