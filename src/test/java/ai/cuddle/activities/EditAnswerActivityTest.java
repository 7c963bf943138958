package ai.cuddle.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.AskApplication;
import ai.cuddle.SignedIn;
import ai.cuddle.custom.tracks.AskCompletionAction;
import ai.cuddle.custom.tracks.TrackedCardView;
import ai.cuddle.dialog.AddToTrackDialog;
import ai.cuddle.fragments.AskFragment;
import ai.cuddle.fragments.AskFragmentOnActivityCreatedClosure14x1;
import ai.cuddle.fragments.ShowMoreFragment;
import ai.cuddle.models.tracks.TrackedInsightMetadata;
import ai.cuddle.models.user.info.UserConfig;
import ai.cuddle.sift.R;
import ai.cuddle.sift.activities.MainActivity;
import ai.cuddle.sift.activities.NewSplashActivity;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.subjects.BehaviorSubject;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: a board card's "Edit answer" opens the answer, auto-scale is switched on and saved; back on the board the card's answer has it. */
@RunWith(RobolectricTestRunner.class)
public class EditAnswerActivityTest {
    @Rule public final SignedIn session = new SignedIn();
    private ActivityController<MainActivity> mainScreen;
    private ActivityController<EditAnswerActivity> editScreen;

    @Test
    public void editedAnswerStateIsSavedAndShowsOnTheBoard() throws Exception {
        SignedIn.signIn("demo@cuddle.ai", "demo1234");
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(NewSplashActivity.class).setup();
        SignedIn.waitFor(() -> AskApplication.repository.allQueuedAnswers() != null);
        mainScreen = Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        MainActivity main = mainScreen.get();
        AskFragment ask = (AskFragment) main.getSupportFragmentManager().findFragmentByTag("ASK_FRAGMENT");
        main.getMainBinding().questionInput.setText("Top 2 regions by revenue last month");
        main.getMainBinding().questionInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.waitFor(() -> !ask.getAnswerDomains().isEmpty() && ask.getAnswerDomains().get(0).response != null);
        String insightId = ask.getAnswerDomains().get(0).response.getInsightID();
        new AskFragmentOnActivityCreatedClosure14x1(ask).invoke(Set.of(new TrackedInsightMetadata(insightId, null, null,
                null, null, false, null, null, null)));
        SignedIn.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        RecyclerView boards = ((AddToTrackDialog) main.getSupportFragmentManager().findFragmentByTag("dialog")).getView().findViewById(R.id.trackboardList);
        SignedIn.waitFor(() -> boards.getChildCount() == 1);
        boards.getChildAt(0).performClick();
        runStartedServices();
        SignedIn.waitFor(() -> main.getMainBinding().bulkAddToTrackView.getVisibility() == View.VISIBLE);

        main.getMainBinding().bottomNavigation.setSelectedItemId(R.id.navigation_dashboard);
        SignedIn.waitFor(() -> main.findViewById(R.id.trackboardList) != null
                && ((RecyclerView) main.findViewById(R.id.trackboardList)).getChildCount() == 1);
        ((RecyclerView) main.findViewById(R.id.trackboardList)).getChildAt(0).findViewById(R.id.cardView).performClick();
        SignedIn.waitFor(() -> askedCard(main) != null && askedCard(main).getAnswerView().getText().length() > 0);
        String shown = askedCard(main).getTitleView().getText() + ": " + askedCard(main).getAnswerView().getText();
        assertTrue(shown, shown.toLowerCase().contains("last month"));

        ActivityController<EditAnswerActivity> edit = editAnswer(main);
        ShowMoreFragment detail = detail(edit.get());
        assertFalse(detail.binding.autoScaleSwitch.isChecked());
        detail.binding.autoScaleSwitch.setChecked(true);
        assertTrue(edit.get().editAnswerActivityBinding.bottomLayout.getIsButtonEnable());
        edit.get().editAnswerActivityBinding.bottomLayout.performClick();
        SignedIn.waitFor(edit.get()::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit.get()).getResultCode());
        edit.pause().stop().destroy();
        SignedIn.waitFor(() -> savedAutoScale(insightId));
        assertTrue(savedAutoScale(insightId));

        // Back on the board: the card, drawn again from the pulled configuration, opens its answer with auto-scale on.
        SignedIn.waitFor(() -> askedCard(main) != null && ((AskCompletionAction) shadowOf(askedCard(main).getActionsRow()
                .getOptionsButton()).getOnClickListener()).getTracks().getAutoScaleYAxis());
        editScreen = editAnswer(main);
        ShowMoreFragment again = detail(editScreen.get());
        assertTrue(again.binding.autoScaleSwitch.isChecked());
    }

    @After
    public void closeScreens() {
        if (editScreen != null) {
            editScreen.pause().stop().destroy();
        }
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
    }

    /** Chooses "Edit answer" in the asked card's options and opens the edit screen it starts, with the answer's chart. */
    private static ActivityController<EditAnswerActivity> editAnswer(MainActivity main) throws InterruptedException {
        askedCard(main).getActionsRow().getOptionsButton().performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_EDIT_ANSWER), options.getListView().getItemAtPosition(0));
        options.getListView().performItemClick(null, 0, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditAnswerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<EditAnswerActivity> edit = Robolectric.buildActivity(EditAnswerActivity.class, intent).setup();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        SignedIn.waitFor(() -> detail(edit.get()) != null && detail(edit.get()).getChartView() != null);
        assertEquals("Revenue by Region, Last month", detail(edit.get()).binding.titleText.getText().toString());
        assertTrue(String.valueOf(detail(edit.get()).getChartView()), detail(edit.get()).getChartView() instanceof WebView);
        return edit;
    }

    private static ShowMoreFragment detail(EditAnswerActivity activity) {
        return (ShowMoreFragment) activity.getSupportFragmentManager().findFragmentByTag("SHOW_MORE_EDIT_FRAGMENT");
    }

    /** Whether the answer is held auto-scaled on "My Board" in the user configuration the app pulled. */
    @SuppressWarnings("unchecked")
    private static boolean savedAutoScale(String insightId) {
        UserConfig config = ((BehaviorSubject<UserConfig>) AskApplication.Companion.getUserConfigSubject()).getValue();
        return config.getTrackboards().stream().filter(board -> "board-1".equals(board.getId()))
                .flatMap(board -> board.getInsights().stream())
                .anyMatch(insight -> insightId.equals(insight.getInsightID()) && insight.getAutoScaleYAxis());
    }

    /** The card of the asked answer, the board's third. */
    private static TrackedCardView askedCard(MainActivity main) {
        LinearLayout container = main.findViewById(R.id.tracksContainer);
        List<TrackedCardView> cards = new ArrayList<>();
        for (int i = 0; container != null && i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof TrackedCardView) {
                cards.add((TrackedCardView) container.getChildAt(i));
            }
        }
        return cards.size() > 2 ? cards.get(2) : null;
    }

    /** Runs the services the app started, as Android would. */
    private static void runStartedServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            if (!service.getName().contains("ondemand")) {
                Robolectric.buildService(service, intent).create().startCommand(0, 1);
            }
        }
    }
}
