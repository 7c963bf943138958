package ai.cuddle.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.SignedIn;
import ai.cuddle.sift.activities.MainActivity;
import ai.cuddle.utils.Utility;
import android.content.Intent;
import android.view.View;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2, sign in: e-mail and password against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final SignedIn session = new SignedIn();

    @Test
    public void theRightPasswordSavesTheSessionAndOpensTheMainScreen() throws Exception {
        SignedIn.signIn("demo@cuddle.ai", "demo1234");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("demo-user", Utility.getStringPreference(RuntimeEnvironment.getApplication(), "USER_ID", null));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndSavesNoSession() throws Exception {
        LoginActivity login = SignedIn.signIn("demo@cuddle.ai", "wrong");
        assertEquals(View.VISIBLE, login.getBinding().hintText.getVisibility());
        assertNull(Utility.getBearerToken(RuntimeEnvironment.getApplication()));
    }
}
