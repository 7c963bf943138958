package ai.cuddle.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.SignedIn;
import ai.cuddle.sift.activities.CuddleLoginActivity;
import ai.cuddle.sift.activities.MainActivity;
import ai.cuddle.utils.Utility;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

/** Job 2, sign in: e-mail and password or Microsoft against the stand-in server, then the project choice. */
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
        assertEquals("sales-demo", Utility.getStringPreference(RuntimeEnvironment.getApplication(), "PROJECT_NAME", null));
    }

    @Test
    public void microsoftFromTheSsoProvidersSignsInAndTheChosenProjectOpens() throws Exception {
        LoginActivity login = Robolectric.buildActivity(CuddleLoginActivity.class).setup().get();
        SignedIn.waitFor(() -> login.getBinding().secondaryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, login.getBinding().tertiaryButton.getVisibility());

        login.getBinding().secondaryButton.performClick();
        SignedIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog microsoft = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(microsoft).getView()).setText("demo@cuddle.ai");
        microsoft.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SignedIn.waitFor(() -> SignedIn.projectChoice(login) != null);
        SignedIn.chooseProject(login, 1);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("demo-user", Utility.getStringPreference(RuntimeEnvironment.getApplication(), "USER_ID", null));
        assertEquals("marketing-demo", Utility.getStringPreference(RuntimeEnvironment.getApplication(), "PROJECT_NAME", null));
    }

    @Test
    public void theBiometricViewAsksTheDevicesBiometricHardware() throws Exception {
        Utility.saveStringPreference(RuntimeEnvironment.getApplication(), "SAVED_PASSWORD_FOR_BIOMETRIC", "iv_acme_password");
        Utility.saveStringPreference(RuntimeEnvironment.getApplication(), "SAVED_AUTHTYPE_FOR_BIOMETRIC", "MICROSOFT");
        LoginActivity login = Robolectric.buildActivity(CuddleLoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.getBinding().biometricView.getVisibility());

        login.getBinding().biometricView.getBinding().useFingerprint.performClick();
        SignedIn.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(1, "Sensor unavailable");
        SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Authentication error: Sensor unavailable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndSavesNoSession() throws Exception {
        LoginActivity login = SignedIn.signIn("demo@cuddle.ai", "wrong");
        assertEquals(View.VISIBLE, login.getBinding().hintText.getVisibility());
        assertNull(Utility.getBearerToken(RuntimeEnvironment.getApplication()));
    }
}
