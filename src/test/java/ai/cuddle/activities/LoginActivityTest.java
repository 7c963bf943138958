package ai.cuddle.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.databinding.ActivityLoginBinding;
import ai.cuddle.sift.activities.CuddleLoginActivity;
import ai.cuddle.sift.activities.MainActivity;
import ai.cuddle.stubs.StandInServer;
import ai.cuddle.utils.Utility;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2, sign in: e-mail and password against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0);
        server.start();
        System.setProperty("sift.server.url", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @After
    public void stopServer() {
        System.clearProperty("sift.server.url");
        server.stop();
    }

    /** Signs in on the sign-in screen and waits for the server's answer; returns the screen. */
    private static LoginActivity signIn(String email, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(CuddleLoginActivity.class).setup().get();
        ActivityLoginBinding binding = login.getBinding();
        binding.emailInput.getPasswordEditTextView().setText(email);
        binding.passwordInput.getPasswordEditTextView().setText(password);
        binding.primaryButton.performClick();
        for (int i = 0; i < 50 && !login.isFinishing() && binding.hintText.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return login;
    }

    @Test
    public void theRightPasswordSavesTheSessionAndOpensTheMainScreen() throws Exception {
        signIn("demo@cuddle.ai", "demo1234");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("demo-user", Utility.getStringPreference(RuntimeEnvironment.getApplication(), "USER_ID", null));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndSavesNoSession() throws Exception {
        LoginActivity login = signIn("demo@cuddle.ai", "wrong");
        assertEquals(View.VISIBLE, login.getBinding().hintText.getVisibility());
        assertNull(Utility.getBearerToken(RuntimeEnvironment.getApplication()));
    }
}
