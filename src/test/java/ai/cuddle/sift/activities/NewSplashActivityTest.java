/*
 * Checks where the splash screen leads. With no saved access token it starts the sign-in screen;
 * with one, it starts the main screen, flagged as already logged in. A view link carrying a
 * projectId makes it switch to that project, under the same session, before it forwards the link
 * to the main screen.
 */
package ai.cuddle.sift.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.SignedIn;
import ai.cuddle.utils.Utility;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1, start: the splash opens the sign-in screen, or the main screen when a session is saved, in the project a link names. */
@RunWith(RobolectricTestRunner.class)
public class NewSplashActivityTest {
    /**
     * The rule starts each test with no saved access token, which the first test depends on.
     */
    @Rule public final SignedIn session = new SignedIn();

    private static Intent startSplash() {
        Robolectric.buildActivity(NewSplashActivity.class).setup();
        // Idling the main looper runs the splash's queued navigation, so an activity has been
        // started by the time the next line reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void withoutASavedSessionTheSignInScreenOpens() {
        assertEquals(CuddleLoginActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void withASavedSessionTheMainScreenOpens() {
        // A saved access token is all it takes for the splash to treat the user as signed in.
        Utility.saveStringPreference(RuntimeEnvironment.getApplication(), "ACCESS_TOKEN", "saved-token");
        Intent next = startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_ALREADY_LOGGED_IN", false));
        // The main screen accepts the forwarded intent and stays open instead of bouncing back to
        // sign-in.
        assertFalse(Robolectric.buildActivity(MainActivity.class, next).setup().get().isFinishing());
    }

    /** A ?projectId= link on a cold start: the splash waits for the projects to sync, takes the linked project, then opens the main screen. */
    @Test
    public void aProjectLinkOnAColdStartOpensThatProject() throws Exception {
        SignedIn.signIn("demo@cuddle.ai", "demo1234");
        // Discards the main screen that sign-in started, so the next started activity read is the
        // splash's.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Before the link is followed, the signed-in user's current project is sales-demo.
        assertEquals("sales-demo", Utility.getStringPreference(RuntimeEnvironment.getApplication(), "PROJECT_NAME", null));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sift.cuddle.ai/open?projectId=marketing-demo"));
        Robolectric.buildActivity(NewSplashActivity.class, link).setup();
        // The splash switches the saved project only after the projects have synced, so this polls
        // for the new name.
        SignedIn.waitFor(() -> "marketing-demo".equals(Utility.getStringPreference(RuntimeEnvironment.getApplication(), "PROJECT_NAME", null)));
        // Idling five seconds lets the splash's delayed start of the main screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen receives the original link's data unchanged.
        assertEquals(link.getData(), next.getData());
        assertEquals("Marketing Demo", Utility.getStringPreference(RuntimeEnvironment.getApplication(), "PROJECT_DISPLAY_NAME", null));
    }
}
