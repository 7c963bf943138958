/*
 * Checks the main screen's behaviour in a signed-in session. It clicks each bottom tab and checks
 * that only the matching layout is visible, then sends local broadcasts. One broadcast raises the
 * new-diagnostic banner, and the logout broadcast finishes the screen, starts the sign-in screen
 * and clears the saved bearer token.
 */
package ai.cuddle.sift.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.SignedIn;
import ai.cuddle.sift.R;
import ai.cuddle.utils.Utility;
import android.content.Intent;
import android.view.View;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3, main screen: the tabs switch, a broadcast raises its banner, a forced logout opens the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final SignedIn session = new SignedIn();

    @Test
    public void tabsSwitchBannersShowAndAForcedLogoutOpensTheSignInScreen() throws Exception {
        MainActivity main = session.mainScreen();
        // The layouts are listed in the order that the indexes in shown refer to.
        View[] layouts = {main.mainBinding.askLayout, main.mainBinding.trackboardLayout,
                main.mainBinding.diagnosticLayout, main.mainBinding.profileLayout};
        int[] tabs = {R.id.navigation_dashboard, R.id.navigation_diagnostic, R.id.navigation_profile, R.id.navigation_ask};
        // shown[i] is the index of the layout left visible after tabs[i] is clicked; for example,
        // dashboard (i = 0) shows layout 1, trackboard.
        int[] shown = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // A condition that is already true, used as a pause so the tab switch settles before
            // visibilities are read.
            SignedIn.waitFor(() -> true);
            for (int j = 0; j < layouts.length; j++) {
                assertEquals("tab " + i + ", layout " + j, j == shown[i] ? View.VISIBLE : View.GONE, layouts[j].getVisibility());
            }
        }
        // The loop ends on the Ask tab, so its title is the current one.
        assertEquals(main.getString(R.string.TAB_CONTROLLER_ASK_TAB_TITLE), main.getCurrentTabTitle());

        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("NEW_DIAGNOSTIC_BROADCAST_ACTION"));
        SignedIn.waitFor(() -> true);
        assertEquals(View.VISIBLE, main.mainBinding.newDiagnosticView.getVisibility());
        assertEquals(main.getString(R.string.NEW_NUDGE_MESSAGE), main.mainBinding.newDiagnosticView.getText().toString());

        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("LOGOUT_BROADCAST"));
        SignedIn.waitFor(main::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other activities may have been started first, so the loop skips intents until the
        // sign-in screen's; intents without a component are compared as null.
        while (next != null && !CuddleLoginActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(CuddleLoginActivity.class.getName(), next.getComponent().getClassName());
        // The forced logout also removes the saved bearer token.
        assertNull(Utility.getBearerToken(RuntimeEnvironment.getApplication()));
    }
}
