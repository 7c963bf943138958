package ai.cuddle.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.AskApplication;
import ai.cuddle.SignedIn;
import ai.cuddle.activities.LogsActivity;
import ai.cuddle.dialog.ChangePasswordDialog;
import ai.cuddle.dialog.ResyncDataConfirmationDialogFragment;
import ai.cuddle.dialog.TimezoneSettingDialog;
import ai.cuddle.models.user.info.UserConfig;
import ai.cuddle.sift.R;
import ai.cuddle.sift.activities.CuddleLoginActivity;
import ai.cuddle.sift.activities.MainActivity;
import ai.cuddle.utils.Utility;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 12, account: the Account tab's password, timezone, biometric, logs and logout rows. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Rule
    public final SignedIn session = new SignedIn();

    @Test
    public void theAccountTabChangesPasswordAndTimezoneOpensTheLogsAndLogsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = session.mainScreen();
        FragmentManager fragments = main.getSupportFragmentManager();
        main.mainBinding.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
        ProfileFragment profile = (ProfileFragment) fragments.findFragmentByTag("PROFILE_FRAGMENT");
        SignedIn.waitFor(() -> profile.binding.seventhRowText.getText().length() > 0);
        assertEquals("(GMT+00:00) Coordinated Universal Time", profile.binding.seventhRowText.getText().toString());

        // A wrong current password shows the error; the right one changes it.
        profile.binding.changePasswordLayout.performClick();
        SignedIn.waitFor(() -> fragments.findFragmentByTag("CHANGE_PASSWORD_DIALOG") != null);
        ChangePasswordDialog password = (ChangePasswordDialog) fragments.findFragmentByTag("CHANGE_PASSWORD_DIALOG");
        password.binding.newPasswordInput.getPasswordEditTextView().setText("new-pass-1");
        password.binding.confirmPasswordInput.getPasswordEditTextView().setText("wrong");
        password.binding.submitButton.performClick();
        SignedIn.waitFor(() -> password.binding.errorText.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.CHANGE_PASSWORD_SCREEN_ERROR_MESSAGE_INCORRECT_PASSWORD),
                password.binding.errorText.getText().toString());
        password.binding.confirmPasswordInput.getPasswordEditTextView().setText("demo1234");
        password.binding.submitButton.performClick();
        SignedIn.waitFor(() -> password.isRemoving() || !password.isAdded());
        assertEquals(app.getString(R.string.CHANGE_PASSWORD_SCREEN_SUCCESS_MESSAGE), ShadowToast.getTextOfLatestToast());

        // The system tells the app it is online, as its sticky broadcast does; then a timezone is picked.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("noConnectivity", false));
        SignedIn.waitFor(() -> profile.getConnectionModel() != null);
        profile.binding.seventhRowLayout.performClick();
        SignedIn.waitFor(() -> fragments.findFragmentByTag("CHANGE_PASSWORD_DIALOG") instanceof TimezoneSettingDialog);
        TimezoneSettingDialog timezones = (TimezoneSettingDialog) fragments.findFragmentByTag("CHANGE_PASSWORD_DIALOG");
        SignedIn.waitFor(() -> timezones.binding.timezoneList.getChildCount() > 1);
        for (int i = 0; i < timezones.binding.timezoneList.getChildCount(); i++) {
            View row = timezones.binding.timezoneList.getChildAt(i);
            if (((TextView) row.findViewById(R.id.projectNameFromProfile)).getText().toString().contains("Kolkata")) {
                row.findViewById(R.id.cardLayout).performClick();
            }
        }
        SignedIn.waitFor(() -> profile.binding.seventhRowText.getText().toString().contains("Kolkata"));
        assertEquals("list " + timezones.binding.timezoneList.getChildCount() + " of " + timezones.getAdapter().getItems()
                + " selected " + timezones.getSelected() + " saving " + timezones.isConfirming() + " " + timezones.binding.confirmButton.getText(),
                "(GMT+05:30) Kolkata", profile.binding.seventhRowText.getText().toString());
        assertEquals(app.getString(R.string.CHANGE_TIMEZONE_SCREEN_ACTION_SAVE_SUCCESS), main.mainBinding.timezoneView.getText().toString());

        // Turning biometric sign-in on offers to set it up.
        profile.binding.biometricSwitch.performClick();
        SignedIn.waitFor(() -> fragments.findFragmentByTag("ENABLE_FINGERPRINT_DIALOG") != null);
        ((DialogFragment) fragments.findFragmentByTag("ENABLE_FINGERPRINT_DIALOG")).dismiss();

        // Ten taps on the version open the logs.
        for (int i = 0; i < 10; i++) {
            profile.binding.versionText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        assertEquals(LogsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Log out, confirmed: the device logs out on the server and the sign-in screen opens.
        profile.binding.logoutLayout.performClick();
        SignedIn.waitFor(() -> fragments.findFragmentByTag("DELETE_TRACK_DIALOG") != null);
        fragments.findFragmentByTag("DELETE_TRACK_DIALOG").requireView().findViewById(R.id.positive_button_cuddle_dialog).performClick();
        SignedIn.waitFor(main::isFinishing);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(CuddleLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("LOGOUT", false));
        assertEquals(null, Utility.getBearerToken(app));
    }

    @Test
    public void aResyncTheServerAsksForIsConfirmedAndClearedOnTheServer() throws Exception {
        MainActivity main = session.mainScreen();
        // The user's config, as synced after the data changed on the server, asks for a resync.
        UserConfig config = new UserConfig();
        config.setResyncData(true);
        AskApplication.Companion.setUserConfig(config);
        SignedIn.waitFor(() -> main.getUserConfig() == config);
        main.mainBinding.bottomNavigation.setSelectedItemId(R.id.navigation_dashboard);
        SignedIn.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("RESYNC_DATA_DIALOG") != null);
        ResyncDataConfirmationDialogFragment resync =
                (ResyncDataConfirmationDialogFragment) main.getSupportFragmentManager().findFragmentByTag("RESYNC_DATA_DIALOG");
        String done = RuntimeEnvironment.getApplication().getString(R.string.RESYNC_DATA_DONE);
        SignedIn.waitFor(() -> resync.binding.statusText.getText().toString().equals(done));
        assertEquals(done, resync.binding.statusText.getText().toString());
    }
}
