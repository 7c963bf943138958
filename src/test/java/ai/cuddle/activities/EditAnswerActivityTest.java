package ai.cuddle.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.SignedIn;
import ai.cuddle.custom.tracks.AskCompletionAction;
import ai.cuddle.custom.tracks.TrackedCardView;
import ai.cuddle.dialog.AddToTrackDialog;
import ai.cuddle.dialog.WarningDialog;
import ai.cuddle.fragments.AskFragment;
import ai.cuddle.fragments.ShowMoreFragment;
import ai.cuddle.sift.R;
import ai.cuddle.sift.activities.MainActivity;
import ai.cuddle.service.AddToTrackService;
import ai.cuddle.widget.callbacks.BaseJavascriptCallback;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.Set;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: a board card's "Edit answer" opens the answer, its chart takes the measure chosen, auto-scale is switched on and saved; back on the board the card's answer has it. */
@RunWith(RobolectricTestRunner.class)
public class EditAnswerActivityTest {
    @Rule public final SignedIn session = new SignedIn();

    @Test
    public void editedAnswerStateIsSavedAndShowsOnTheBoard() throws Exception {
        MainActivity main = session.mainScreen();
        AskFragment ask = (AskFragment) main.getSupportFragmentManager().findFragmentByTag("ASK_FRAGMENT");
        main.getMainBinding().questionInput.setText("Top 2 regions by revenue last month");
        // The search action submits the question as the keyboard's search key would.
        main.getMainBinding().questionInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView answers = ask.getBinding().recyclerView;
        // One answer card is expected; its options button is checked too, because the card is
        // counted before its contents are bound.
        SignedIn.waitFor(() -> answers.getChildCount() == 1 && answers.getChildAt(0).findViewById(R.id.answerOptionsButton) != null);
        answers.getChildAt(0).findViewById(R.id.answerOptionsButton).performClick();
        SignedIn.chooseAnswerOption(main, "Add to board");
        // The add-to-board dialog appears under the tag "dialog"; the server's account has exactly
        // one board to offer.
        SignedIn.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        RecyclerView boards = ((AddToTrackDialog) main.getSupportFragmentManager().findFragmentByTag("dialog")).getView().findViewById(R.id.trackboardList);
        SignedIn.waitFor(() -> boards.getChildCount() == 1);
        boards.getChildAt(0).performClick();
        // Robolectric only records services the app starts, without running them, so recorded
        // intents are taken in order until the add-to-board one comes up and the test runs that
        // service itself.
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!AddToTrackService.class.getName().equals(add.getComponent().getClassName())) {
            add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // Flags 0 and start id 1, as for a service's first start command.
        Robolectric.buildService(AddToTrackService.class, add).create().startCommand(0, 1);
        SignedIn.waitFor(() -> SignedIn.shows(main, "Added to My Board"));

        // Switching to the board tab lists the boards; tapping the only board's card opens it with
        // its cards in tracksContainer.
        main.getMainBinding().bottomNavigation.setSelectedItemId(R.id.navigation_dashboard);
        SignedIn.waitFor(() -> main.findViewById(R.id.trackboardList) != null
                && ((RecyclerView) main.findViewById(R.id.trackboardList)).getChildCount() == 1);
        ((RecyclerView) main.findViewById(R.id.trackboardList)).getChildAt(0).findViewById(R.id.cardView).performClick();
        // The card is counted before its answer text arrives, so the wait also needs a non-empty
        // answer.
        SignedIn.waitFor(() -> askedCard(main) != null && askedCard(main).getAnswerView().getText().length() > 0);
        assertTrue(askedCard(main).getAnswerView().getText().toString().toLowerCase().contains("last month"));

        // editAnswer opens the edit screen and has already checked its title and that the chart is
        // a WebView.
        ActivityController<EditAnswerActivity> edit = editAnswer(main);
        ShowMoreFragment detail = detail(edit.get());
        EditAnswerActivity screen = edit.get();
        // the chart page's measure dropdown offers the measures; the one chosen goes to the chart
        WebView chart = (WebView) detail.getChartView();
        ((BaseJavascriptCallback) shadowOf(chart).getJavascriptInterface("cuddleV2")).multiMeasureDropdownClicked(
                "{\"dropdown\":\"measure1\",\"title\":\"Measure\",\"options\":[{\"name\":\"Revenue\",\"selected\":true},{\"name\":\"Profit\"}]}");
        // The bridge call above acts as the chart page does: it hands over a dropdown of two
        // measures, and the app answers with the option sheet waited for here.
        SignedIn.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("MULTI_MEASURE_TREND_OPTION") != null);
        RecyclerView options = screen.getSupportFragmentManager().findFragmentByTag("MULTI_MEASURE_TREND_OPTION").getView().findViewById(R.id.optionList);
        SignedIn.waitFor(() -> options.getChildCount() == 2);
        // Index 1 is "Profit", the measure not selected in the JSON, so the chart is sent a
        // javascript: call naming it.
        options.getChildAt(1).performClick();
        assertTrue(shadowOf(chart).getLastLoadedUrl().startsWith("javascript:changeMultiMeasureOption('measure1', {\"name\":\"Profit\""));
        // Auto-scale starts off, so switching it on is a real change for the save to keep.
        assertFalse(detail.binding.autoScaleSwitch.isChecked());
        detail.binding.autoScaleSwitch.setChecked(true);
        // The bottom layout is the save action; the screen finishes with RESULT_OK once the change
        // is saved.
        edit.get().editAnswerActivityBinding.bottomLayout.performClick();
        SignedIn.waitFor(edit.get()::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit.get()).getResultCode());
        // The first edit screen is destroyed before a second one is opened on the same answer.
        edit.pause().stop().destroy();

        // The server keeps the state; the card, drawn again from the pulled configuration, opens its answer with auto-scale on.
        SignedIn.waitFor(() -> askedCard(main) != null && ((AskCompletionAction) shadowOf(askedCard(main).getActionsRow()
                .getOptionsButton()).getOnClickListener()).getTracks().getAutoScaleYAxis());
        // The reopened screen must show auto-scale on, read back from the saved state.
        edit = editAnswer(main);
        assertTrue(detail(edit.get()).binding.autoScaleSwitch.isChecked());
        // With the change unsaved, back asks whether to save it; the question stays when the screen turns.
        detail(edit.get()).binding.autoScaleSwitch.setChecked(false);
        edit.get().onBackPressed();
        // Back with an unsaved change shows a WarningDialog under the tag "Warning" instead of
        // closing the screen.
        FragmentManager fragments = edit.get().getSupportFragmentManager();
        SignedIn.waitFor(() -> fragments.findFragmentByTag("Warning") != null);
        // Re-creating the activity makes the fragment manager restore its fragments, so the same
        // warning must still be there afterwards.
        edit.recreate();
        assertTrue(edit.get().getSupportFragmentManager().findFragmentByTag("Warning") instanceof WarningDialog);
        edit.pause().stop().destroy();
    }

    /** Chooses "Edit answer" in the asked card's options and opens the edit screen it starts, with the answer's chart. */
    private static ActivityController<EditAnswerActivity> editAnswer(MainActivity main) throws InterruptedException {
        // The card's options are an AlertDialog list whose first item must be "Edit answer".
        askedCard(main).getActionsRow().getOptionsButton().performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_EDIT_ANSWER), options.getListView().getItemAtPosition(0));
        // Robolectric records the edit screen's start intent instead of launching it, so the test
        // builds the activity from that intent itself.
        options.getListView().performItemClick(null, 0, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<EditAnswerActivity> edit = Robolectric.buildActivity(EditAnswerActivity.class, intent).setup();
        // The edit screen draws the answer half a second after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The chart view appears only after the fragment has drawn the answer, so the wait also
        // checks that it is not null.
        SignedIn.waitFor(() -> detail(edit.get()) != null && detail(edit.get()).getChartView() != null);
        assertEquals("Revenue by Region, Last month", detail(edit.get()).binding.titleText.getText().toString());
        assertTrue(detail(edit.get()).getChartView() instanceof WebView);
        return edit;
    }

    /**
     * Null until the edit screen has added its detail fragment, which lets waits poll it.
     */
    private static ShowMoreFragment detail(EditAnswerActivity activity) {
        return (ShowMoreFragment) activity.getSupportFragmentManager().findFragmentByTag("SHOW_MORE_EDIT_FRAGMENT");
    }

    /** The card of the asked answer, the board's third (after its two seeded cards). */
    private static TrackedCardView askedCard(MainActivity main) {
        // Index 2 is the third child; null until the board has drawn at least three children and
        // that one is a card, so waits can poll it safely.
        LinearLayout container = main.findViewById(R.id.tracksContainer);
        return container != null && container.getChildCount() > 2 && container.getChildAt(2) instanceof TrackedCardView
                ? (TrackedCardView) container.getChildAt(2) : null;
    }
}
