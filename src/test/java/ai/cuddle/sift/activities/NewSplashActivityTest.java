package ai.cuddle.sift.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.utils.Utility;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1, start: the splash opens the sign-in screen, or the main screen when a session is saved. */
@RunWith(RobolectricTestRunner.class)
public class NewSplashActivityTest {

    private static Intent startSplash() {
        Robolectric.buildActivity(NewSplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void withoutASavedSessionTheSignInScreenOpens() {
        assertEquals(CuddleLoginActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void withASavedSessionTheMainScreenOpens() {
        Utility.saveStringPreference(RuntimeEnvironment.getApplication(), "ACCESS_TOKEN", "saved-token");
        Intent next = startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_ALREADY_LOGGED_IN", false));
        assertFalse(Robolectric.buildActivity(MainActivity.class, next).setup().get().isFinishing());
    }
}
