/*
 * Feeds push messages straight into the messaging service's onMessageReceived, built by push from
 * key and value pairs, after the SignedIn rule has signed in and opened the main screen. The first
 * test runs its pushes in order: another user's LOGOUT must leave the bearer token, the signed-in
 * user's nudge must post a notification and enqueue one refresh work, and only then the user's own
 * LOGOUT clears the token and finishes the main screen. The second test checks that a nudge
 * carrying a picture link is still notified once.
 */
package ai.cuddle.analytics.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.SignedIn;
import ai.cuddle.sift.activities.MainActivity;
import ai.cuddle.utils.Utility;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import androidx.work.WorkManager;
import java.util.List;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 15, push messages: another user's is ignored, a nudge's refreshes and notifies, a LOGOUT logs out. */
@RunWith(RobolectricTestRunner.class)
public class CuddleV2FirebaseMessagingServiceTest {

    /**
     * Each test gets its own server and a clean answer store; the rule's after also closes the
     * main screen mainScreen opened.
     */
    @Rule
    public final SignedIn session = new SignedIn();

    private static RemoteMessage push(String... keysAndValues) {
        Bundle data = new Bundle();
        // Arguments are read in pairs as key then value; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(data);
    }

    @Test
    public void pushMessagesRefreshNudgesNotifyAndLogOut() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = session.mainScreen();
        // setupService creates the service through its lifecycle, so onMessageReceived runs as it
        // would after the platform delivers a push.
        CuddleV2FirebaseMessagingService service = Robolectric.setupService(CuddleV2FirebaseMessagingService.class);

        service.onMessageReceived(push("c.i", "1", "user", "someone@else.ai", "action", "LOGOUT"));
        // A push for another user is ignored, so the session's bearer token is still there.
        assertNotNull(Utility.getBearerToken(app));

        service.onMessageReceived(push("c.i", "2", "user", "demo@cuddle.ai", "title", "Sales dropped",
                "message", "Revenue fell 12% in the West", "c.l", "https://app.cuddle.ai/nudge/n-1"));
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("Sales dropped", shadowOf(notification).getContentTitle().toString());
        // Exactly one work item under this tag means the nudge asked for one refresh.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("REFRESH_DIAGNOSTICS_WORKMANAGER_TAG").get().size());

        service.onMessageReceived(push("c.i", "3", "user", "demo@cuddle.ai", "org", "Cuddle Demo", "action", "LOGOUT"));
        // Logging out finishes the main screen, and the wait lets that work reach the main looper
        // before the checks.
        SignedIn.waitFor(main::isFinishing);
        assertNull(Utility.getBearerToken(app));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNudgeWithAPictureIsNotifiedToo() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        session.mainScreen();
        CuddleV2FirebaseMessagingService service = Robolectric.setupService(CuddleV2FirebaseMessagingService.class);

        service.onMessageReceived(push("c.i", "4", "user", "demo@cuddle.ai", "title", "Sales dropped",
                "message", "Revenue fell 12% in the West", "c.m", "https://app.cuddle.ai/media/west.png"));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Exactly one notification must be posted, even though the picture link cannot be fetched
        // in a test.
        assertEquals(1, shown.size());
        assertEquals("Sales dropped", shadowOf(shown.get(0)).getContentTitle().toString());
    }
}
