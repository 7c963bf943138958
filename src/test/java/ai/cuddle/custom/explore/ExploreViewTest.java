package ai.cuddle.custom.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.SignedIn;
import ai.cuddle.custom.analysis.AnalysisCardView;
import ai.cuddle.custom.curatedanalysis.CuratedAnalysisCardView;
import ai.cuddle.databinding.FragmentAnalysisBinding;
import ai.cuddle.databinding.FragmentAskBinding;
import ai.cuddle.fragments.AnalysisFragment;
import ai.cuddle.fragments.AskFragment;
import ai.cuddle.fragments.DriverListFragment;
import ai.cuddle.fragments.ShowMoreAskFragment;
import ai.cuddle.sift.R;
import ai.cuddle.sift.activities.MainActivity;
import ai.cuddle.stubs.StandInServer;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 7, explore: an answer's explore groups (Ask tab and answer detail), "more" of a group, a tapped explored question asked, feedback on an explored question, a chosen business object's curated analysis, and an answer's drivers. */
@RunWith(RobolectricTestRunner.class)
public class ExploreViewTest {

    @Rule
    public final SignedIn session = new SignedIn();

    @Test
    public void exploringAnAnswerShowsItsGroupsMoreOfAGroupAndAsksATappedQuestion() throws Exception {
        MainActivity main = session.mainScreen();
        AskFragment ask = askRevenueByRegion(main);
        FragmentAskBinding binding = ask.getBinding();

        // Explore fills flowLayout with two groups: first a grid of related answers, then a simple
        // list of questions.
        binding.exploreCuratedAnalysisPanel.exploreButton.performClick();
        SignedIn.waitFor(() -> binding.flowLayout.getChildCount() == 2);
        ExploreCardGridView related = (ExploreCardGridView) binding.flowLayout.getChildAt(0);
        ExploreSimpleList questions = (ExploreSimpleList) binding.flowLayout.getChildAt(1);
        assertEquals("Frequently viewed together", related.getBinding().titleText.getText().toString());
        assertEquals(List.of("Units Sold by Region, This year"), titles(related));
        assertEquals("Revenue by Region, Product, This year", questions.getAdapter().getAnswerList().get(0).getQuery().getLabel());

        // The panel loads one more card, making two, and hides once the group has nothing left to
        // load.
        related.getShowMorePanel().performClick();
        SignedIn.waitFor(() -> titles(related).size() == 2);
        assertEquals(List.of("Units Sold by Region, This year", "Profit by Region, This year"), titles(related));
        assertEquals(View.GONE, related.getShowMorePanel().getVisibility());

        // Card 1 is "Profit by Region, This year"; tapping it asks that question, so it becomes
        // the first answer on the Ask tab.
        cards(related).get(1).performClick();
        SignedIn.waitFor(() -> !ask.getAnswerDomains().isEmpty() && ask.getAnswerDomains().get(0).getResponse() != null);
        assertEquals("Profit by Region, This year", ask.getAnswerDomains().get(0).getQuery().getLabel());
    }

    @Test
    public void anAnswersDetailShowsItsExploreGroups() throws Exception {
        MainActivity main = session.mainScreen();
        main.getMainBinding().questionInput.setText("Revenue by region");
        main.getMainBinding().questionInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The Ask tab's fragment is reached through the presenter, the same fragment
        // askRevenueByRegion uses.
        RecyclerView cards = ((AskFragment) main.getAskPresenter().getView()).getBinding().recyclerView;
        SignedIn.waitFor(() -> cards.getChildCount() > 0 && cards.getChildAt(0).findViewById(R.id.answerTitle) != null);
        // Tapping the title opens the answer detail fragment, which builds its own two explore
        // groups in questionGroup.
        cards.getChildAt(0).findViewById(R.id.answerTitle).performClick();

        SignedIn.waitFor(() -> detail(main) != null && detail(main).getBinding().questionGroup.getChildCount() == 2);
        ViewGroup groups = detail(main).getBinding().questionGroup;
        assertEquals(List.of("Units Sold by Region, This year"), titles((ExploreCardGridView) groups.getChildAt(0)));
        assertEquals("People viewing this answer also ask", ((ExploreSimpleList) groups.getChildAt(1)).getTitleView().getText().toString());
        main.getSupportFragmentManager().popBackStackImmediate();
    }

    @Test
    public void choosingABusinessObjectShowsItsCuratedAnalysis() throws Exception {
        MainActivity main = session.mainScreen();
        AskFragment ask = askRevenueByRegion(main);

        // The business-object dialog is opened from the explore and analysis panel and lists
        // objects and answers as text views, so find locates the tapped row by its text.
        ask.getBinding().exploreCuratedAnalysisPanel.curatedAnalysisOpenBoBtn.performClick();
        SignedIn.waitFor(() -> dialog(ask) != null && dialog(ask).getView() != null);
        find(dialog(ask).getView(), "Region").performClick();

        SignedIn.waitFor(() -> detail(main) != null && detail(main).getBinding().answersView.getChildCount() == 1);
        CuratedAnalysisCardView card = (CuratedAnalysisCardView) detail(main).getBinding().answersView.getChildAt(0);
        // The curated analysis card's title joins the question and each region's value.
        assertEquals("Revenue by Region, This year: North 12350, South 10565, West 18376", card.getTitleText().getText().toString());
    }

    @Test
    public void analysingAnAnswerShowsItsDriversAndAChosenDriverNarrowsTheAnalysis() throws Exception {
        MainActivity main = session.mainScreen();
        AskFragment ask = askRevenueByRegion(main);
        ask.getBinding().exploreCuratedAnalysisPanel.curatedAnalysisOpenBoBtn.performClick();
        SignedIn.waitFor(() -> dialog(ask) != null && dialog(ask).getView() != null);
        // Tapping the answer's own row in the same dialog opens the driver analysis instead of a
        // curated analysis.
        find(dialog(ask).getView(), "Revenue by Region, This year").performClick();

        SignedIn.waitFor(() -> drivers(main) != null && drivers(main).analysisContainer.getChildCount() == 3);
        FragmentAnalysisBinding all = drivers(main);
        assertEquals("+$893", all.answerValueText.getText().toString());
        // The first analysis has three drivers; each string is a card's title and value joined by
        // a space.
        assertEquals(List.of("Channel: Online +$1,570", "Product: Coffee +$564", "Region: West +$380"), cards(all));

        ((AnalysisCardView) all.analysisContainer.getChildAt(2)).getBinding().cardRoot.performClick();
        // Tapping the third driver opens a new analysis fragment, so the wait needs a binding
        // other than the first one; its value "+$380" is the value the West driver had in the
        // first analysis.
        SignedIn.waitFor(() -> drivers(main) != all && drivers(main) != null && drivers(main).analysisContainer.getChildCount() == 2);
        assertEquals("+$380", drivers(main).answerValueText.getText().toString());
        assertEquals(List.of("Channel: Online +$1,144", "Product: Coffee +$240"), cards(drivers(main)));
        // After one drill-down, the bottom view's tab layout holds two tabs.
        assertEquals(2, main.getMainBinding().driverAnalysisBottomView.tabLayout.getTabCount());

        // The screen turns: the drivers' pages are re-created by the system, with no drivers handed to them.
        MainActivity turned = session.turnMainScreen();
        // Running the looper lets the re-created fragments be attached before their presence is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(turned.getSupportFragmentManager().getFragments().stream().anyMatch(page -> page instanceof DriverListFragment));
    }

    @Test
    public void moreLikeALongPressedExploredQuestionIsSentWhenItsSnackbarTimesOut() throws Exception {
        MainActivity main = session.mainScreen();
        FragmentAskBinding binding = askRevenueByRegion(main).getBinding();
        binding.exploreCuratedAnalysisPanel.exploreButton.performClick();
        SignedIn.waitFor(() -> binding.flowLayout.getChildCount() == 2);

        // Long-pressing the first related card asks for feedback in an AlertDialog; its positive
        // button confirms "more like this".
        cards((ExploreCardGridView) binding.flowLayout.getChildAt(0)).get(0).performLongClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The feedback is only sent once the snackbar times out, so the clock is moved on five
        // seconds before waiting for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        SignedIn.waitFor(() -> !feedback().isEmpty());
        // The server keeps the sent feedback as one entry with the explored context type and the
        // feedback type.
        assertEquals(List.of(Map.of("context", Map.of("type", "RELATED_MEASURES"), "feedbackType", "SHOW_MORE")), feedback());
    }

    @SuppressWarnings("unchecked")
    private List<Object> feedback() {
        try {
            Field users = StandInServer.class.getDeclaredField("users");
            users.setAccessible(true);
            return (List<Object>) ((List<Map<String, Object>>) users.get(session.server)).get(0).getOrDefault("exploreFeedback", List.of());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Asks "Revenue by region" on the Ask tab and waits for its explore and analysis panel. */
    private static AskFragment askRevenueByRegion(MainActivity main) throws InterruptedException {
        main.getMainBinding().questionInput.setText("Revenue by region");
        main.getMainBinding().questionInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The answer is judged ready once the explore and analysis panel is visible.
        AskFragment ask = (AskFragment) main.getAskPresenter().getView();
        SignedIn.waitFor(() -> ask.getBinding().exploreCuratedAnalysisPanel.getRoot().getVisibility() == View.VISIBLE);
        return ask;
    }

    /**
     * Null until the analysis fragment is added, so waits can poll it.
     */
    private static FragmentAnalysisBinding drivers(MainActivity main) {
        AnalysisFragment analysis = (AnalysisFragment) main.getSupportFragmentManager().findFragmentByTag("ANALYSIS_FRAGMENT");
        return analysis == null ? null : analysis.getBinding();
    }

    /**
     * Each card becomes "title value", for example "Channel: Online +$1,570".
     */
    private static List<String> cards(FragmentAnalysisBinding analysis) {
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < analysis.analysisContainer.getChildCount(); i++) {
            AnalysisCardView card = (AnalysisCardView) analysis.analysisContainer.getChildAt(i);
            cards.add(card.getBinding().titleText.getText() + " " + card.getBinding().valueText.getText());
        }
        return cards;
    }

    private static DialogFragment dialog(AskFragment ask) {
        // The dialog is looked up in the Ask fragment's parent fragment manager, under the tag it
        // is shown with.
        return (DialogFragment) ask.getParentFragmentManager().findFragmentByTag("CuratedAnalysisBOSelectionDialog");
    }

    /**
     * Depth-first search that returns the first TextView, in view order, whose text equals the
     * given text, or null; unlike SignedIn.shows it does not check that the view is shown.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Null until the answer detail fragment has been added.
     */
    private static ShowMoreAskFragment detail(MainActivity main) {
        return (ShowMoreAskFragment) main.getSupportFragmentManager().findFragmentByTag("SHOW_MORE_ASK_FRAGMENT");
    }

    /**
     * The grid's cardContainer holds rows of cards; they are flattened row by row, left to right,
     * so index 0 is the top-left card.
     */
    private static List<ExploreView> cards(ExploreCardGridView grid) {
        List<ExploreView> cards = new ArrayList<>();
        ViewGroup rows = grid.getBinding().cardContainer;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                cards.add((ExploreView) row.getChildAt(j));
            }
        }
        return cards;
    }

    /**
     * A card's title is the answer label shown on it, in the same order as cards(grid).
     */
    private static List<String> titles(ExploreCardGridView grid) {
        List<String> titles = new ArrayList<>();
        cards(grid).forEach(card -> titles.add(card.getBinding().exploreAnswerTitle.getText().toString()));
        return titles;
    }
}
