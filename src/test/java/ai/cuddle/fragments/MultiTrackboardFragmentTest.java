/*
 * Tests boards on the Board tab. It covers opening a board's cards, renaming and deleting through
 * its menu, adding an asked answer to a board and to a new board, adding several analysis answers
 * at once, and a card whose answer is missing. Each test starts from boardTab, which relaunches
 * through the splash screen and waits until the list and the grid each show one board. Robolectric
 * only records started services, so runStartedServices runs each queued one before the test waits
 * on the screen for its effect. Cards are read fresh from tracksContainer every time, since the
 * board's views are rebuilt.
 */
package ai.cuddle.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.AskApplication;
import ai.cuddle.SignedIn;
import ai.cuddle.custom.curatedanalysis.CuratedAnalysisCardView;
import ai.cuddle.custom.curatedanalysis.CustomCruxAnalysisPanel;
import ai.cuddle.custom.explore.ExploreViewTest;
import ai.cuddle.custom.tracks.TrackedCardView;
import ai.cuddle.dialog.AddToTrackDialog;
import ai.cuddle.dialog.CreateTrackboardDialog;
import ai.cuddle.redesigncomponents.CuddleTextInputLayout;
import ai.cuddle.sift.R;
import ai.cuddle.sift.activities.MainActivity;
import ai.cuddle.sift.activities.NewSplashActivity;
import ai.cuddle.stubs.StandInServer;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Job 9: the Board tab's boards as list and grid, a board's cards, adding answers, rename and delete of a board. */
@RunWith(RobolectricTestRunner.class)
public class MultiTrackboardFragmentTest {
    /**
     * Supplies the signed-in session and its server, which putCardWithoutAnswerOnMyBoard edits.
     */
    @Rule public final SignedIn session = new SignedIn();

    @Test
    public void boardOpensWithItsCardsAndIsRenamedThenDeleted() throws Exception {
        MainActivity main = boardTab();
        RecyclerView grid = main.findViewById(R.id.trackboardGrid);
        // The grid's board is a different board from the one the list shows.
        assertEquals("Sales KPIs", text(grid.getChildAt(0), R.id.trackTitleText));
        RecyclerView list = main.findViewById(R.id.trackboardList);
        // The list row's card opens "My Board" with its two seeded cards.
        list.getChildAt(0).findViewById(R.id.cardView).performClick();

        SignedIn.waitFor(() -> cards(main).size() == 2);
        TrackFragmentNew board = (TrackFragmentNew) main.getSupportFragmentManager().findFragmentByTag("TRACK_FRAGMENT");
        assertEquals("My Board", board.getBinding().titleText.getText().toString());
        assertEquals("Revenue by region", cards(main).get(0).getTitleView().getText().toString());
        assertEquals("Units sold by product", cards(main).get(1).getTitleView().getText().toString());

        // Menu item 0 opens the rename dialog and item 1 opens the delete dialog.
        chooseFromBoardMenu(board, 0, "RENAME_TRACK_DIALOG");
        DialogFragment rename = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("RENAME_TRACK_DIALOG");
        nameBoard(rename.getView(), "Weekly review");
        SignedIn.waitFor(() -> board.getBinding().titleText.getText().toString().equals("Weekly review"));
        assertEquals("Weekly review", board.getBinding().titleText.getText().toString());

        chooseFromBoardMenu(board, 1, "DELETE_TRACK_DIALOG");
        DialogFragment delete = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DELETE_TRACK_DIALOG");
        delete.getView().findViewById(R.id.deleteButton).performClick();
        // The delete runs through a started service, which must run before the board screen can
        // close.
        runStartedServices();
        // After the delete, the board screen is gone, the list is empty, and the deleted-board
        // view is showing.
        SignedIn.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("TRACK_FRAGMENT") == null
                && main.findViewById(R.id.trackboardList) != null
                && ((RecyclerView) main.findViewById(R.id.trackboardList)).getChildCount() == 0);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("TRACK_FRAGMENT"));
        assertEquals(View.VISIBLE, main.getMainBinding().trackboardDeletedView.getVisibility());
    }

    @Test
    public void askedAnswerGoesToTheBoardFromItsCardAndToANewOneFromItsDetailThenIsRemoved() throws Exception {
        MainActivity main = boardTab();
        AskFragment ask = askOnTheAskTab(main, "Top 2 regions by revenue last month");
        RecyclerView answers = ask.getBinding().recyclerView;
        // The wait covers both the answer row and its options button.
        SignedIn.waitFor(() -> answers.getChildCount() == 1 && answers.getChildAt(0).findViewById(R.id.answerOptionsButton) != null);

        answers.getChildAt(0).findViewById(R.id.answerOptionsButton).performClick();
        SignedIn.chooseAnswerOption(main, "Add to board");
        // The add-to-board picker opens under the tag "dialog".
        SignedIn.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        AddToTrackDialog picker = (AddToTrackDialog) main.getSupportFragmentManager().findFragmentByTag("dialog");
        RecyclerView boards = picker.getView().findViewById(R.id.trackboardList);
        SignedIn.waitFor(() -> boards.getChildCount() == 1);
        assertEquals("My Board", text(boards.getChildAt(0), R.id.title));
        boards.getChildAt(0).performClick();
        // Adding goes through a service, and the snackbar confirms it once that service has run.
        runStartedServices();
        SignedIn.waitFor(() -> SignedIn.shows(main, "Added to My Board"));
        assertTrue(SignedIn.shows(main, "Added to My Board"));

        // Tapping the answer title opens its detail screen, whose options icon offers the same
        // "Add to board".
        answers.getChildAt(0).findViewById(R.id.answerTitle).performClick();
        SignedIn.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("SHOW_MORE_ASK_FRAGMENT") != null
                && main.getSupportFragmentManager().findFragmentByTag("SHOW_MORE_ASK_FRAGMENT").getView() != null);
        main.getSupportFragmentManager().findFragmentByTag("SHOW_MORE_ASK_FRAGMENT").getView().findViewById(R.id.optionsIcon).performClick();
        SignedIn.chooseAnswerOption(main, "Add to board");
        SignedIn.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") instanceof AddToTrackDialog
                && main.getSupportFragmentManager().findFragmentByTag("dialog").getView() != null);
        // buttonRow in the picker opens the create dialog, which takes over the same "dialog" tag.
        main.getSupportFragmentManager().findFragmentByTag("dialog").getView().findViewById(R.id.buttonRow).performClick();
        SignedIn.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") instanceof CreateTrackboardDialog
                && main.getSupportFragmentManager().findFragmentByTag("dialog").getView() != null);
        // Naming the board and confirming creates "Pipeline" and adds the answer to it.
        nameBoard(main.getSupportFragmentManager().findFragmentByTag("dialog").getView(), "Pipeline");
        runStartedServices();
        SignedIn.waitFor(() -> SignedIn.shows(main, "Added to Pipeline"));
        assertTrue(SignedIn.shows(main, "Added to Pipeline"));
        // Leaves the detail screen before the snackbar's View action is used.
        main.getSupportFragmentManager().popBackStackImmediate();

        // the snackbar's View action opens the Board tab
        ExploreViewTest.find(main.getWindow().getDecorView(), "View").performClick();
        assertEquals(R.id.navigation_dashboard, main.getMainBinding().bottomNavigation.getSelectedItemId());
        RecyclerView list = main.findViewById(R.id.trackboardList);
        // The new board is listed second.
        SignedIn.waitFor(() -> list.getChildCount() == 2);
        assertEquals("Pipeline", text(list.getChildAt(1), R.id.trackboardTitle));
        list.getChildAt(0).findViewById(R.id.cardView).performClick();
        // The added answer becomes the third card, and the wait lasts until its answer text is
        // filled in.
        SignedIn.waitFor(() -> cards(main).size() == 3 && cards(main).get(2).getAnswerView().getText().length() > 0);
        TrackedCardView asked = cards(main).get(2);
        // The assertion message is the answer text, so a failure shows what was rendered.
        assertTrue(asked.getAnswerView().getText().toString(), asked.getAnswerView().getText().toString().toLowerCase().contains("last month"));

        removeFromBoard(asked);
        // Removing the card leaves the two seeded cards and shows a snackbar naming the board.
        SignedIn.waitFor(() -> cards(main).size() == 2 && SignedIn.shows(main, "Removed from My Board"));
        assertEquals(2, cards(main).size());
        assertTrue(SignedIn.shows(main, "Removed from My Board"));
    }

    @Test
    public void severalAnswersOfAnAnalysisAreAddedToTheBoardAtOnceAndShowTheirAnswers() throws Exception {
        MainActivity main = boardTab();
        AskFragment ask = askOnTheAskTab(main, "Analysis by channel");
        CustomCruxAnalysisPanel analyses = ask.getBinding().cruxAnalysisPanel;
        // The panel holds three analysis cards.
        SignedIn.waitFor(() -> analyses.getChildCount() == 3);
        // This is the checkbox of the panel's third child.
        CheckBox second = ((CuratedAnalysisCardView) analyses.getChildAt(2)).getSelectCheckBox();

        // a tick of a cancelled selection goes with it
        analyses.getChildAt(0).performLongClick();
        // A long press starts selection and the box is ticked. After the cancel and a second long
        // press, the box must be unticked while both bulk panels show again.
        second.performClick();
        ask.getBinding().bulkAddToTrackBottomActionPanel.cancelButton.performClick();
        analyses.getChildAt(0).performLongClick();
        assertFalse(second.isChecked());
        assertEquals(View.VISIBLE, ask.getBinding().bulkAddToTrackBottomActionPanel.getRoot().getVisibility());
        assertEquals(View.VISIBLE, ask.getBinding().bulkAddTrackTopMessage.getRoot().getVisibility());
        second.performClick();
        ask.getBinding().bulkAddToTrackBottomActionPanel.nextButton.performClick();
        // 500 ms of looper time lets the bulk panel hide and the picker open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        SignedIn.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null
                && main.getSupportFragmentManager().findFragmentByTag("dialog").getView() != null);
        assertEquals(View.GONE, ask.getBinding().bulkAddToTrackBottomActionPanel.getRoot().getVisibility());
        bulkAddedToMyBoard(main, "Revenue by Channel, This year", "Profit by Channel, This year");
    }

    /** Chooses My Board in the add-to-board dialog the bulk add opened, then opens it on the Board tab: its two new cards show their titles and answers. */
    static void bulkAddedToMyBoard(MainActivity main, String firstTitle, String secondTitle) throws Exception {
        // The picker the bulk add opened lists one board.
        RecyclerView boards = main.getSupportFragmentManager().findFragmentByTag("dialog").getView().findViewById(R.id.trackboardList);
        SignedIn.waitFor(() -> boards.getChildCount() == 1);
        boards.getChildAt(0).performClick();
        runStartedServices();
        // The bulk confirmation appears in the main screen's own view, not as a snackbar.
        SignedIn.waitFor(() -> main.getMainBinding().bulkAddToTrackView.getVisibility() == View.VISIBLE);
        assertEquals("Added to My Board", main.getMainBinding().bulkAddToTrackView.getText().toString());

        main.getMainBinding().bottomNavigation.setSelectedItemId(R.id.navigation_dashboard);
        SignedIn.waitFor(() -> main.findViewById(R.id.trackboardList) != null
                && ((RecyclerView) main.findViewById(R.id.trackboardList)).getChildCount() == 1);
        ((RecyclerView) main.findViewById(R.id.trackboardList)).getChildAt(0).findViewById(R.id.cardView).performClick();
        // Four cards are expected: the two seeded ones, then the two added ones at positions 2 and
        // 3. All of them must have answer text.
        SignedIn.waitFor(() -> cards(main).size() == 4 && cards(main).stream().allMatch(card -> card.getAnswerView().length() > 0));
        assertEquals(firstTitle, cards(main).get(2).getTitleView().getText().toString());
        assertEquals(secondTitle, cards(main).get(3).getTitleView().getText().toString());
        for (TrackedCardView card : cards(main).subList(2, 4)) {
            assertEquals("This year (Jul 2026 - Nov 2026)", card.getAnswerView().getText().toString());
            // The download view stays hidden when an answer is shown.
            assertEquals(View.GONE, card.getDownloadView().getVisibility());
        }
    }

    /** Signs in, starts the app again from its launcher with the saved session, opens the Board tab. */
    private MainActivity boardTab() throws InterruptedException {
        // signIn queues an activity start that is discarded here, so the app can be started fresh
        // from its splash screen.
        SignedIn.signIn("demo@cuddle.ai", "demo1234");
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(NewSplashActivity.class).setup();
        // The main intent is read once the repository returns a non-null queue, which shows that
        // the splash screen's start-up has run.
        SignedIn.waitFor(() -> AskApplication.repository.allQueuedAnswers() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.getMainBinding().bottomNavigation.setSelectedItemId(R.id.navigation_dashboard);
        // The list and the grid must each show exactly one board.
        SignedIn.waitFor(() -> ((RecyclerView) main.findViewById(R.id.trackboardList)).getChildCount() == 1
                && ((RecyclerView) main.findViewById(R.id.trackboardGrid)).getChildCount() == 1);
        assertEquals("My Board", text(((RecyclerView) main.findViewById(R.id.trackboardList)).getChildAt(0), R.id.trackboardTitle));
        return main;
    }

    private static void chooseFromBoardMenu(TrackFragmentNew board, int item, String dialogTag) throws InterruptedException {
        // The menu is opened by tapping the layout. The chosen item is then delivered straight to
        // its click listener through the shadow, by index.
        board.getBinding().menuLayout.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(item));
        SignedIn.waitFor(() -> board.getParentFragmentManager().findFragmentByTag(dialogTag) != null
                && board.getParentFragmentManager().findFragmentByTag(dialogTag).getView() != null);
    }

    private static void nameBoard(View dialog, String name) {
        ((CuddleTextInputLayout) dialog.findViewById(R.id.boardTitleInput)).getPasswordEditTextView().setText(name);
        dialog.findViewById(R.id.addLabel).performClick();
    }

    /** Runs the services the app started, as Android would. */
    private static void runStartedServices() throws Exception {
        Intent intent;
        // Drains the queue of started services. Each one is created and given startCommand with
        // flags 0 and startId 1, except classes whose names contain "ondemand", which are dropped
        // without running.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            if (!service.getName().contains("ondemand")) {
                Robolectric.buildService(service, intent).create().startCommand(0, 1);
            }
        }
    }

    /**
     * Only TrackedCardView children count. The list is empty while the container is absent.
     */
    private static List<TrackedCardView> cards(MainActivity main) {
        List<TrackedCardView> cards = new ArrayList<>();
        LinearLayout container = main.findViewById(R.id.tracksContainer);
        for (int i = 0; container != null && i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof TrackedCardView) {
                cards.add((TrackedCardView) container.getChildAt(i));
            }
        }
        return cards;
    }

    private static String text(View view, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void seededCardsOfBothBoardsShowTheirAnswersAndTheGridBoardItsValue() throws Exception {
        MainActivity main = boardTab();
        // the grid board shows its card's value on the Board tab before any board is opened
        RecyclerView unopened = main.findViewById(R.id.trackboardGrid);
        // The grid board shows its card's value before any board has been opened.
        SignedIn.waitFor(() -> text(unopened.getChildAt(0), R.id.answerText).equals("$41,291"));
        assertEquals("$41,291", text(unopened.getChildAt(0), R.id.answerText));
        ((RecyclerView) main.findViewById(R.id.trackboardList)).getChildAt(0).findViewById(R.id.cardView).performClick();
        // Both seeded cards must finish with answer text, and their download views must stay
        // hidden.
        SignedIn.waitFor(() -> cards(main).size() == 2 && cards(main).stream().allMatch(card -> card.getAnswerView().length() > 0));
        for (TrackedCardView card : cards(main)) {
            assertEquals("This year (Jul 2026 - Nov 2026)", card.getAnswerView().getText().toString());
            assertEquals(View.GONE, card.getDownloadView().getVisibility());
        }
        // The tab is left between the two boards so the grid is read again afterwards.
        leaveBoard(main);

        RecyclerView grid = main.findViewById(R.id.trackboardGrid);
        SignedIn.waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.cardView).performClick();
        // The grid's board holds the single card "Revenue".
        SignedIn.waitFor(() -> cards(main).size() == 1 && cards(main).get(0).getAnswerView().length() > 0);
        assertEquals("Revenue", cards(main).get(0).getTitleView().getText().toString());
        assertEquals("This year (Jul 2026 - Nov 2026)", cards(main).get(0).getAnswerView().getText().toString());
        leaveBoard(main);
        RecyclerView values = main.findViewById(R.id.trackboardGrid);
        // The value must still show after the board has been opened and left.
        SignedIn.waitFor(() -> values.getChildCount() == 1 && text(values.getChildAt(0), R.id.answerText).equals("$41,291"));
        assertEquals("$41,291", text(values.getChildAt(0), R.id.answerText));
    }

    @Test
    public void cardWhoseAnswerFailedSaysSoAndIsRemoved() throws Exception {
        // The card is added before boardTab so that the app reads the changed config at start.
        putCardWithoutAnswerOnMyBoard("insight-board-gone");
        MainActivity main = boardTab();
        ((RecyclerView) main.findViewById(R.id.trackboardList)).getChildAt(0).findViewById(R.id.cardView).performClick();
        String noData = main.getString(R.string.CARD_NO_DATA_MESSAGE);
        // The card without an answer comes third and shows the no-data message in its download
        // view, which is visible.
        SignedIn.waitFor(() -> cards(main).size() == 3 && cards(main).get(2).getDownloadView().getText().toString().equals(noData));
        TrackedCardView failed = cards(main).get(2);
        assertEquals("Churn by region", failed.getTitleView().getText().toString());
        assertEquals(noData, failed.getDownloadView().getText().toString());
        assertEquals(View.VISIBLE, failed.getDownloadView().getVisibility());

        removeFromBoard(failed);
        SignedIn.waitFor(() -> cards(main).size() == 2);
        // After removal, "Units sold by product" is second again.
        assertEquals("Units sold by product", cards(main).get(1).getTitleView().getText().toString());
    }

    /** Removes the card through its options, confirmed, and runs the service that untracks it. */
    private static void removeFromBoard(TrackedCardView card) throws Exception {
        card.getActionsRow().getOptionsButton().performClick();
        // The options list is the latest dialog, and its item at position 1 is the one used to
        // remove. The confirmation that replaces it is accepted with its positive button.
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(null, 1, 1);
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != options);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The untrack service must be queued before runStartedServices, otherwise the drain would
        // find nothing.
        SignedIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        runStartedServices();
    }

    /** Taps the board's back icon and lets the board's 100 ms update timer run out. */
    private static void leaveBoard(MainActivity main) throws InterruptedException {
        ((TrackFragmentNew) main.getSupportFragmentManager().findFragmentByTag("TRACK_FRAGMENT")).getBinding().backicon.performClick();
        // 200 ms is twice the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        SignedIn.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("TRACK_FRAGMENT") == null);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("TRACK_FRAGMENT"));
    }

    /** The stand-in server's user config gets a card on My Board whose answer the server doesn't hold. */
    @SuppressWarnings("unchecked")
    private void putCardWithoutAnswerOnMyBoard(String insightId) throws ReflectiveOperationException {
        // Both methods are private on the server and are reached by reflection.
        Method database = StandInServer.class.getDeclaredMethod("database", String.class);
        Method put = StandInServer.class.getDeclaredMethod("putDocument", String.class, Map.class);
        database.setAccessible(true);
        put.setAccessible(true);
        // The first user-config document's first board is My Board.
        Map<String, Object> config = ((List<Map<String, Object>>) database.invoke(session.server, "user-config")).get(0);
        ((List<Object>) ((List<Map<String, Object>>) config.get("trackboards")).get(0).get("insights"))
                .add(Map.of("insightID", insightId, "order", 3, "title", "Churn by region"));
        // Stores the edited config back on the server.
        put.invoke(session.server, "user-config", config);
    }

    /** Types the question on the Ask tab and asks it. */
    private static AskFragment askOnTheAskTab(MainActivity main, String question) {
        main.getMainBinding().bottomNavigation.setSelectedItemId(R.id.navigation_ask);
        main.getMainBinding().questionInput.setText(question);
        // The search action submits the typed question. The fragment is returned before any answer
        // arrives, so callers wait on it.
        main.getMainBinding().questionInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return (AskFragment) main.getSupportFragmentManager().findFragmentByTag("ASK_FRAGMENT");
    }
}
