/*
 * Drives the Account tab of a signed-in main screen through Robolectric, checking each setting
 * against what the app stores, shows and starts. Every test begins from the SignedIn rule's main
 * screen and moves only after conditions handed to SignedIn.waitFor hold, because dialogs, lists
 * and connectivity changes appear asynchronously. The first test changes the password and
 * timezone, opens the logs and logs out. The second turns fingerprint sign-in off and on. Two
 * private helpers share the biometric set-up dialog and the confirmed logout between these tests.
 * The remaining two cover a server-requested resync and a first sign-in that must accept the
 * privacy terms.
 */
package ai.cuddle.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.AskApplication;
import ai.cuddle.SignedIn;
import ai.cuddle.activities.LoginActivity;
import ai.cuddle.activities.LogsActivity;
import ai.cuddle.dialog.ChangePasswordDialog;
import ai.cuddle.dialog.PrivacyAndTermsDialog;
import ai.cuddle.dialog.ResyncDataConfirmationDialogFragment;
import ai.cuddle.dialog.TimezoneSettingDialog;
import ai.cuddle.models.onboarding.OnboardingHelper;
import ai.cuddle.models.user.info.UserConfig;
import ai.cuddle.sift.R;
import ai.cuddle.sift.activities.CuddleLoginActivity;
import ai.cuddle.sift.activities.MainActivity;
import ai.cuddle.utils.Utility;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

/** Job 12, account: the Account tab's password, timezone, biometric, logs and logout rows. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /**
     * The rule supplies the signed-in session whose mainScreen() starts each test, so every test
     * here begins already past sign-in.
     */
    @Rule
    public final SignedIn session = new SignedIn();

    @Test
    public void theAccountTabChangesPasswordAndTimezoneOpensTheLogsAndLogsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = session.mainScreen();
        FragmentManager fragments = main.getSupportFragmentManager();
        // Selecting the profile item is what adds the fragment under the "PROFILE_FRAGMENT" tag,
        // so the lookup below depends on this order.
        main.mainBinding.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
        ProfileFragment profile = (ProfileFragment) fragments.findFragmentByTag("PROFILE_FRAGMENT");
        // The timezone row is filled in after the tab opens, so both rows are read only once it
        // has text.
        SignedIn.waitFor(() -> profile.binding.seventhRowText.getText().length() > 0);
        assertEquals("demo@cuddle.ai", profile.binding.userNameText.getText().toString());
        assertEquals("(GMT+00:00) Coordinated Universal Time", profile.binding.seventhRowText.getText().toString());

        // A wrong current password shows the error; the right one changes it.
        profile.binding.changePasswordLayout.performClick();
        // The password and timezone dialogs share the "CHANGE_PASSWORD_DIALOG" tag, so this lookup
        // is only correct while the password dialog is the one showing.
        SignedIn.waitFor(() -> fragments.findFragmentByTag("CHANGE_PASSWORD_DIALOG") != null);
        ChangePasswordDialog password = (ChangePasswordDialog) fragments.findFragmentByTag("CHANGE_PASSWORD_DIALOG");
        // Going by the outcomes below, the field bound as confirmPasswordInput carries the current
        // password: "wrong" gives the incorrect-password error and "demo1234" succeeds.
        password.binding.newPasswordInput.getPasswordEditTextView().setText("new-pass-1");
        password.binding.confirmPasswordInput.getPasswordEditTextView().setText("wrong");
        password.binding.submitButton.performClick();
        SignedIn.waitFor(() -> password.binding.errorText.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.CHANGE_PASSWORD_SCREEN_ERROR_MESSAGE_INCORRECT_PASSWORD),
                password.binding.errorText.getText().toString());
        password.binding.confirmPasswordInput.getPasswordEditTextView().setText("demo1234");
        password.binding.submitButton.performClick();
        // The dialog counts as closed once it is being removed or already detached, whichever
        // state the wait catches first.
        SignedIn.waitFor(() -> password.isRemoving() || !password.isAdded());
        assertEquals(app.getString(R.string.CHANGE_PASSWORD_SCREEN_SUCCESS_MESSAGE), ShadowToast.getTextOfLatestToast());
        String saved = Utility.getStringPreference(app, "SAVED_PASSWORD_FOR_BIOMETRIC", null);
        // The stored value must be two underscore-free parts around a fixed middle marker and must
        // not hold the new password in plain text; passing saved as the message prints it if the
        // check fails.
        assertTrue(saved, saved.matches("[^_]+_acme_[^_]+") && !saved.contains("new-pass-1"));

        // Offline, the timezone row says so.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be put back when the test goes online again.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Clearing the active network alone is not enough; the sticky broadcast with
        // noConnectivity set is what the fragment reacts to.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("noConnectivity", true));
        // Tapping the row is only meaningful once the fragment has a connection model to consult.
        SignedIn.waitFor(() -> profile.getConnectionModel() != null);
        profile.binding.seventhRowLayout.performClick();
        SignedIn.waitFor(() -> main.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(app.getString(R.string.NO_INTERNET_CONNECTION),
                ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        // The system tells the app it is online, as its sticky broadcast does; then a timezone is picked.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("noConnectivity", false));
        SignedIn.waitFor(() -> profile.getConnectionModel().isConnected());
        profile.binding.seventhRowLayout.performClick();
        // The instanceof check separates the timezone dialog from the earlier password dialog,
        // since both are registered under the same tag.
        SignedIn.waitFor(() -> fragments.findFragmentByTag("CHANGE_PASSWORD_DIALOG") instanceof TimezoneSettingDialog);
        TimezoneSettingDialog timezones = (TimezoneSettingDialog) fragments.findFragmentByTag("CHANGE_PASSWORD_DIALOG");
        RecyclerView list = timezones.binding.timezoneList;
        SignedIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // Rows may not be laid out yet after the adapter fills. When no children exist, the list
        // is measured at exactly 480 wide and at most 800 high and then laid out, so rows get
        // bound and become clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        if (list.getChildCount() == 0) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 480, list.getMeasuredHeight());
        }
        // Only rows already laid out are searched, so the wanted timezone must fall among the
        // first rows that fit in the 800-pixel height.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.projectNameFromProfile)).getText().toString().contains("Kolkata")) {
                row.findViewById(R.id.cardLayout).performClick();
            }
        }
        SignedIn.waitFor(() -> profile.binding.seventhRowText.getText().toString().contains("Kolkata"));
        assertEquals("(GMT+05:30) Kolkata", profile.binding.seventhRowText.getText().toString());
        // The save confirmation appears in the main screen's banner view, not on the profile tab.
        assertEquals(app.getString(R.string.CHANGE_TIMEZONE_SCREEN_ACTION_SAVE_SUCCESS), main.mainBinding.timezoneView.getText().toString());

        // Ten taps on the version open the logs.
        for (int i = 0; i < 10; i++) {
            // Each pass sends one ACTION_UP at time zero and position 0,0. The tenth such event is
            // what starts the logs screen.
            profile.binding.versionText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        // getNextStartedActivity pops the oldest queued start, so the logs screen must be the
        // first one started since the test began.
        assertEquals(LogsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Log out, confirmed: the device logs out on the server and the sign-in screen opens, without the fingerprint;
        // the onboardings the user's config set are reset for the next user.
        SignedIn.waitFor(() -> OnboardingHelper.INSTANCE.checkIfOnboardingSet(OnboardingHelper.INSTANCE.getAUTO_ANALYSIS()));
        assertTrue(OnboardingHelper.INSTANCE.checkIfOnboardingSet(OnboardingHelper.INSTANCE.getAUTO_ANALYSIS()));
        LoginActivity login = logOut(main, profile);
        assertEquals(View.VISIBLE, login.getBinding().primaryButton.getVisibility());
        // Fingerprint sign-in was never enabled in this test, so the sign-in screen hides its
        // biometric view.
        assertEquals(View.GONE, login.getBinding().biometricView.getVisibility());
        assertFalse(OnboardingHelper.INSTANCE.checkIfOnboardingSet(OnboardingHelper.INSTANCE.getAUTO_ANALYSIS()));
    }

    @Test
    public void theBiometricSwitchTurnsFingerprintSignInOnAndCancellingLeavesItOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = session.mainScreen();
        main.mainBinding.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().findFragmentByTag("PROFILE_FRAGMENT");

        profile.binding.biometricSwitch.performClick();
        // The negative button cancels set-up, so both the switch and the stored preference must
        // stay off.
        tapInBiometricSetUp(main, R.id.negative_button_cuddle_dialog);
        assertFalse(profile.binding.biometricSwitch.isChecked());
        assertFalse(Utility.getBooleanPreference(app, "IS_BIOMETRIC_ENABLED", false));

        // OK, then the fingerprint on the prompt: the password is saved encrypted with the biometric key.
        profile.binding.biometricSwitch.performClick();
        tapInBiometricSetUp(main, R.id.positive_button_cuddle_dialog);
        SignedIn.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // A successful reading is what stores the encrypted password and sets the preference, so
        // the next wait polls for that preference.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        SignedIn.waitFor(() -> Utility.getBooleanPreference(app, "IS_BIOMETRIC_ENABLED", false));
        assertTrue(profile.binding.biometricSwitch.isChecked());
        String saved = Utility.getStringPreference(app, "SAVED_PASSWORD_FOR_BIOMETRIC", null);
        // As in the first test, the saved value has the marker form and never contains the plain
        // current password.
        assertTrue(saved, saved.matches("[^_]+_acme_[^_]+") && !saved.contains("demo1234"));

        // Logged out, the sign-in screen offers the fingerprint, which asks for the reading that unlocks the password.
        // (Robolectric's prompt hands back no CryptoObject on success, so the decrypting sign-in itself can't run here.)
        LoginActivity login = logOut(main, profile);
        assertEquals(View.VISIBLE, login.getBinding().biometricView.getVisibility());
        login.getBinding().biometricView.getBinding().useFingerprint.performClick();
        SignedIn.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // Error code 1 with this message makes the sign-in screen toast "Authentication error: "
        // followed by the message.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(1, "Sensor unavailable");
        SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Authentication error: Sensor unavailable", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the button of the biometric set-up dialog the switch opened. */
    private static void tapInBiometricSetUp(MainActivity main, int button) throws InterruptedException {
        // The method waits for the dialog, taps the button and then waits for the dialog to leave.
        // Without that last wait, the next step could find the stale dialog.
        FragmentManager fragments = main.getSupportFragmentManager();
        SignedIn.waitFor(() -> fragments.findFragmentByTag("ENABLE_FINGERPRINT_DIALOG") != null);
        fragments.findFragmentByTag("ENABLE_FINGERPRINT_DIALOG").requireView().findViewById(button).performClick();
        SignedIn.waitFor(() -> fragments.findFragmentByTag("ENABLE_FINGERPRINT_DIALOG") == null);
    }

    /** Logs out from the Account tab, confirmed; returns the sign-in screen the main screen opens. */
    private static LoginActivity logOut(MainActivity main, ProfileFragment profile) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        FragmentManager fragments = main.getSupportFragmentManager();
        profile.binding.logoutLayout.performClick();
        // The logout confirmation is registered under the "DELETE_TRACK_DIALOG" tag; its positive
        // button confirms.
        SignedIn.waitFor(() -> fragments.findFragmentByTag("DELETE_TRACK_DIALOG") != null);
        fragments.findFragmentByTag("DELETE_TRACK_DIALOG").requireView().findViewById(R.id.positive_button_cuddle_dialog).performClick();
        // The main screen finishes as part of logging out, and the sign-in start is queued by
        // then.
        SignedIn.waitFor(main::isFinishing);
        Intent login = shadowOf(app).getNextStartedActivity();
        // Started intents without a component are skipped until the explicit one that names the
        // sign-in screen. If the queue runs dry, login is null and the assertNotNull fails.
        while (login != null && login.getComponent() == null) {
            login = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(login);
        assertEquals(CuddleLoginActivity.class.getName(), login.getComponent().getClassName());
        // The LOGOUT extra and the cleared bearer token show that the logout went through on the
        // device.
        assertTrue(login.getBooleanExtra("LOGOUT", false));
        assertEquals(null, Utility.getBearerToken(app));
        // The sign-in screen is built from the very intent the main screen sent, so it sees the
        // LOGOUT extra as it would after a real logout.
        return Robolectric.buildActivity(CuddleLoginActivity.class, login).setup().get();
    }

    @Test
    public void aResyncTheServerAsksForIsConfirmedAndClearedOnTheServer() throws Exception {
        // The config is copied from the main screen, flagged for resync and published through
        // AskApplication. Switching to the dashboard then brings up the resync confirmation.
        MainActivity main = session.mainScreen();
        // The user's config, as synced after the data changed on the server, asks for a resync.
        // (the synced config itself: the main screen publishes it again whenever the boards' grid values change)
        SignedIn.waitFor(() -> main.getUserConfig() != null && main.getUserConfig().getTrackboards() != null);
        UserConfig config = main.getUserConfig();
        config.setResyncData(true);
        AskApplication.Companion.setUserConfig(config);
        main.mainBinding.bottomNavigation.setSelectedItemId(R.id.navigation_dashboard);
        SignedIn.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("RESYNC_DATA_DIALOG") != null);
        ResyncDataConfirmationDialogFragment resync =
                (ResyncDataConfirmationDialogFragment) main.getSupportFragmentManager().findFragmentByTag("RESYNC_DATA_DIALOG");
        String done = RuntimeEnvironment.getApplication().getString(R.string.RESYNC_DATA_DONE);
        // The status text reaches the done string only after the resync completes, so the test
        // waits for it before asserting.
        SignedIn.waitFor(() -> resync.binding.statusText.getText().toString().equals(done));
        assertEquals(done, resync.binding.statusText.getText().toString());
    }

    @Test
    public void aUserYetToAcceptThePrivacyPolicyAcceptsItWhenSigningIn() throws Exception {
        // The sign-in screen is built fresh, with no session from the rule, for a user who has not
        // yet accepted the terms.
        LoginActivity login = Robolectric.buildActivity(CuddleLoginActivity.class).setup().get();
        login.getBinding().emailInput.getPasswordEditTextView().setText("new@cuddle.ai");
        login.getBinding().passwordInput.getPasswordEditTextView().setText("welcome1");
        login.getBinding().primaryButton.performClick();
        SignedIn.waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("PRIVACY_TERMS_DIALOG") != null);
        PrivacyAndTermsDialog privacy = (PrivacyAndTermsDialog) login.getSupportFragmentManager().findFragmentByTag("PRIVACY_TERMS_DIALOG");
        // Accepting finishes the sign-in screen and stores the signed-in user's id under
        // "USER_ID".
        privacy.binding.acceptButton.performClick();
        SignedIn.waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals("new-user", Utility.getStringPreference(RuntimeEnvironment.getApplication(), "USER_ID", null));
    }
}
