package ai.cuddle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ai.cuddle.alertlibrary.AlertManager;
import ai.cuddle.data.source.DefaultCuddleRepository;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1, start: the app class sets up the data layer and the alerts library when the app starts. */
@RunWith(RobolectricTestRunner.class)
public class AskApplicationTest {

    @Test
    public void startCreatesTheRepositoryAndTheAlertsLibraryOnTheServerSetting() {
        assertTrue(AskApplication.repository instanceof DefaultCuddleRepository);
        assertSame(AskApplication.Companion.getCouchbaseManager(), AlertManager.getInstance().manager);
        // Robolectric creates the application before the test runs, so these checks see the state
        // right after start.
        assertEquals("http://127.0.0.1:8765/", AlertManager.getInstance().baseUrl);
    }
}
