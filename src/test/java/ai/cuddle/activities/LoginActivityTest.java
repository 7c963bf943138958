package ai.cuddle.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.SignedIn;
import ai.cuddle.sift.activities.CuddleLoginActivity;
import ai.cuddle.sift.activities.MainActivity;
import ai.cuddle.utils.Utility;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 2, sign in: e-mail and password, Microsoft or Google against the stand-in server, then the project choice. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final SignedIn session = new SignedIn();

    @Test
    public void theRightPasswordSavesTheSessionAndOpensTheMainScreen() throws Exception {
        // signIn picks the first project whenever a project choice is shown, and returns once the
        // screen finishes.
        SignedIn.signIn("demo@cuddle.ai", "demo1234");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("demo-user", Utility.getStringPreference(RuntimeEnvironment.getApplication(), "USER_ID", null));
        assertEquals("sales-demo", Utility.getStringPreference(RuntimeEnvironment.getApplication(), "PROJECT_NAME", null));
        // Until the biometric set-up encrypts it with the fingerprint's key, the password is kept encrypted with another.
        String saved = Utility.getStringPreference(RuntimeEnvironment.getApplication(), "SAVED_PASSWORD_FOR_BIOMETRIC", null);
        // The saved value must have three parts around the fixed middle part and must not contain
        // the typed password.
        assertTrue(saved, saved.matches("[^_]+_acme_[^_]+") && !saved.contains("demo1234"));
    }

    @Test
    public void microsoftFromTheSsoProvidersSignsInAndTheChosenProjectOpens() throws Exception {
        LoginActivity login = Robolectric.buildActivity(CuddleLoginActivity.class).setup().get();
        // The two single sign-on buttons show only after the screen has learnt the providers, so
        // the test waits for them before tapping.
        SignedIn.waitFor(() -> login.getBinding().secondaryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, login.getBinding().tertiaryButton.getVisibility());

        login.getBinding().secondaryButton.performClick();
        SignedIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog microsoft = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(microsoft).getView()).setText("demo@cuddle.ai");
        microsoft.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SignedIn.waitFor(() -> SignedIn.projectChoice(login) != null);
        // Index 1 is the second project, which is why the project saved below is the marketing one
        // and not the first.
        SignedIn.chooseProject(login, 1);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("demo-user", Utility.getStringPreference(RuntimeEnvironment.getApplication(), "USER_ID", null));
        assertEquals("marketing-demo", Utility.getStringPreference(RuntimeEnvironment.getApplication(), "PROJECT_NAME", null));
    }

    @Test
    public void googleSignsInAnAccountTheServerKnowsAndRefusesAnother() throws Exception {
        LoginActivity login = Robolectric.buildActivity(CuddleLoginActivity.class).setup().get();
        SignedIn.waitFor(() -> login.getBinding().tertiaryButton.getVisibility() == View.VISIBLE);

        // An account the server doesn't know must leave the server's message in the hint and save
        // no bearer token.
        signInWithGoogle(login, "someone@gmail.com");
        SignedIn.waitFor(() -> login.getBinding().hintText.getVisibility() == View.VISIBLE);
        assertEquals("Invalid username or password", login.getBinding().hintText.getText().toString());
        assertNull(Utility.getBearerToken(RuntimeEnvironment.getApplication()));

        // The same screen is used again after the refusal, so this also shows that a retry after a
        // failure works.
        signInWithGoogle(login, "demo@cuddle.ai");
        SignedIn.waitFor(() -> SignedIn.projectChoice(login) != null);
        SignedIn.chooseProject(login, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("demo-user", Utility.getStringPreference(RuntimeEnvironment.getApplication(), "USER_ID", null));
        // The way of signing in is saved for the later biometric sign-in.
        assertEquals("GOOGLE", Utility.getStringPreference(RuntimeEnvironment.getApplication(), "SAVED_AUTHTYPE_FOR_BIOMETRIC", null));
    }

    /** Taps "Sign in with Google", picks the account on Google's sign-in screen and hands its result back, as Android does. */
    private static void signInWithGoogle(LoginActivity login, String account) throws Exception {
        login.getBinding().tertiaryButton.performClick();
        // Tapping only records a start-for-result; Robolectric doesn't launch it, so the test
        // builds the Google screen from the recorded intent.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        Activity google = Robolectric.buildActivity(
                Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class), request.intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The Google screen finishes once the account is confirmed; its result code and intent are
        // then handed to the sign-in screen's onActivityResult.
        SignedIn.waitFor(google::isFinishing);
        shadowOf(login).receiveResult(request.intent, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndSavesNoSession() throws Exception {
        // signIn returns as soon as the hint shows, with no project choice and no finished screen.
        LoginActivity login = SignedIn.signIn("demo@cuddle.ai", "wrong");
        assertEquals(View.VISIBLE, login.getBinding().hintText.getVisibility());
        assertNull(Utility.getBearerToken(RuntimeEnvironment.getApplication()));
    }
}
