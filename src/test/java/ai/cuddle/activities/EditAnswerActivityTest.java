package ai.cuddle.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.AskApplication;
import ai.cuddle.SignedIn;
import ai.cuddle.custom.tracks.TrackedCardView;
import ai.cuddle.fragments.ShowMoreFragment;
import ai.cuddle.models.user.info.UserConfig;
import ai.cuddle.sift.R;
import ai.cuddle.sift.activities.MainActivity;
import ai.cuddle.sift.activities.NewSplashActivity;
import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.subjects.BehaviorSubject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: a board card's "Edit answer" opens the answer, auto-scale is switched on and saved on the board. */
@RunWith(RobolectricTestRunner.class)
public class EditAnswerActivityTest {
    @Rule public final SignedIn session = new SignedIn();

    @Test
    public void editedAnswerStateIsSavedOnTheBoard() throws Exception {
        SignedIn.signIn("demo@cuddle.ai", "demo1234");
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.setProperty("sift.sync.url", "http://127.0.0.1:" + session.server.getPort() + "/");
        Robolectric.buildActivity(NewSplashActivity.class).setup();
        SignedIn.waitFor(() -> AskApplication.repository.allQueuedAnswers() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.getMainBinding().bottomNavigation.setSelectedItemId(R.id.navigation_dashboard);
        SignedIn.waitFor(() -> main.findViewById(R.id.trackboardList) != null
                && ((RecyclerView) main.findViewById(R.id.trackboardList)).getChildCount() == 1);
        ((RecyclerView) main.findViewById(R.id.trackboardList)).getChildAt(0).findViewById(R.id.cardView).performClick();
        SignedIn.waitFor(() -> firstCard(main) != null && firstCard(main).getAnswerView().getText().length() > 0);

        firstCard(main).getActionsRow().getOptionsButton().performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_EDIT_ANSWER), options.getListView().getItemAtPosition(0));
        options.getListView().performItemClick(null, 0, 0);
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditAnswerActivity.class.getName(), edit.getComponent().getClassName());
        EditAnswerActivity activity = Robolectric.buildActivity(EditAnswerActivity.class, edit).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        SignedIn.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("SHOW_MORE_EDIT_FRAGMENT") != null
                && ((ShowMoreFragment) activity.getSupportFragmentManager().findFragmentByTag("SHOW_MORE_EDIT_FRAGMENT")).getChartView() != null);

        ((CompoundButton) activity.findViewById(R.id.autoScaleSwitch)).setChecked(true);
        assertTrue(activity.editAnswerActivityBinding.bottomLayout.getIsButtonEnable());
        activity.editAnswerActivityBinding.bottomLayout.performClick();
        SignedIn.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SignedIn.waitFor(() -> savedAutoScale());
        assertTrue(savedAutoScale());
    }

    @After
    public void forgetSyncGateway() {
        System.clearProperty("sift.sync.url");
    }

    /** The pulled user configuration holds the first card's saved auto-scale. */
    private static boolean savedAutoScale() {
        UserConfig config = ((BehaviorSubject<UserConfig>) AskApplication.Companion.getUserConfigSubject()).getValue();
        return config.getTrackboards().get(0).getInsights().get(0).getAutoScaleYAxis();
    }

    private static TrackedCardView firstCard(MainActivity main) {
        LinearLayout container = main.findViewById(R.id.tracksContainer);
        for (int i = 0; container != null && i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof TrackedCardView) {
                return (TrackedCardView) container.getChildAt(i);
            }
        }
        return null;
    }
}
