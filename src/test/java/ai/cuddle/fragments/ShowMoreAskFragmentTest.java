/*
 * Exercises the answer detail screen, ShowMoreAskFragment, opened from an answer card on the Ask
 * tab, with Robolectric standing in for the chart web view. openDetail asks a question, taps the
 * first card and waits until the detail's chart web view exists. The tests then act the chart
 * page's part by calling the page's bridge object (the JavaScript interface "cuddleV2") or
 * answering its last evaluated script. They check what the fragment asks the page to draw through
 * renderedChart, or what it writes to the title, pills and sheets. Sheets and dialogs are found by
 * fragment tag, some in the main screen's fragment manager and some in the detail's child manager.
 */
package ai.cuddle.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.SignedIn;
import ai.cuddle.custom.curatedanalysis.CuratedAnalysisCardView;
import ai.cuddle.custom.curatedanalysis.CustomCruxAnalysisPanel;
import ai.cuddle.custom.explore.ExploreViewTest;
import ai.cuddle.dialog.AdditionalInformationDialog;
import ai.cuddle.dialog.PeriodPillSelectorDialog;
import ai.cuddle.service.AnswerFeedbackService;
import ai.cuddle.sift.R;
import ai.cuddle.sift.activities.MainActivity;
import ai.cuddle.widget.callbacks.BaseJavascriptCallback;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 5: an answer card opens its detail (which shares the card's follow); a break-down pill and the period pill ask the server for the changed answer, the alternate visualisation redraws it; a multi-measure trend takes the chosen measure; a tapped value drills down; a table column sorts, searches and pivots. */
@RunWith(RobolectricTestRunner.class)
public class ShowMoreAskFragmentTest {
    /**
     * The rule starts each test on a signed-in main screen.
     */
    @Rule public final SignedIn session = new SignedIn();

    @Test
    public void answerDetailShowsTheAnswerAndItsBreakDownPills() throws Exception {
        MainActivity main = session.mainScreen();
        ShowMoreAskFragment detail = openDetail(main, "Top 2 regions by revenue last month");
        // The break-down pills arrive with the answer, so the test waits until more than one is
        // listed before reading them.
        SignedIn.waitFor(() -> detail.binding.pillsContainer.pillsList.getChildCount() > 1);
        assertEquals("Revenue by Region, Last month", detail.binding.titleText.getText().toString());
        assertTrue(renderedChart(detail.binding.chartContainer).contains("$4,040"));

        TextView pill = (TextView) detail.binding.pillsContainer.pillsList.getChildAt(0);
        assertEquals("Revenue by Region, Product, Last month", pill.getText().toString());
        // Tapping a pill asks the server for the answer with that break-down; the title changes
        // only when the new answer arrives.
        pill.performClick();
        SignedIn.waitFor(() -> "Revenue by Region, Product, Last month".equals(detail.binding.titleText.getText().toString()));
        assertEquals("Revenue by Region, Product, Last month", detail.binding.titleText.getText().toString());
        assertTrue(renderedChart(detail.binding.chartContainer).contains("Coffee"));

        assertEquals("Last month (Oct 2026)", detail.binding.periodPill.getDateTextView().getText().toString());
        detail.binding.periodPill.getDateTextView().performClick();
        SignedIn.waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("PERIOD_PILL") != null);
        PeriodPillSelectorDialog periods = (PeriodPillSelectorDialog) detail.getChildFragmentManager().findFragmentByTag("PERIOD_PILL");
        // The chosen period is picked by its key's position in the adapter's list. The dialog's
        // confirm button then applies it.
        periods.getMAdapter().selectPosition(periods.getMAdapter().getPeriods().indexOf("THIS_QUARTER"));
        periods.getDialog().findViewById(R.id.confirmButton).performClick();
        SignedIn.waitFor(() -> detail.binding.titleText.getText().toString().endsWith("This quarter"));
        assertEquals("Revenue by Region, Product, This quarter", detail.binding.titleText.getText().toString());
        assertEquals("This quarter (Oct 2026 - Nov 2026)", detail.binding.periodPill.getDateTextView().getText().toString());

        // The switcher is read only once all eight of its children exist. Here the child at index
        // 2 is the column choice and the child at index 3 is its label.
        SignedIn.waitFor(() -> detail.binding.chartContainer.findViewById(R.id.alternateVisualizationView) != null
                && ((ViewGroup) detail.binding.chartContainer.findViewById(R.id.alternateVisualizationView)).getChildCount() == 8);
        ViewGroup switcher = detail.binding.chartContainer.findViewById(R.id.alternateVisualizationView);
        assertEquals("COLUMN", switcher.getChildAt(2).getContentDescription());
        assertEquals("Column", ((TextView) switcher.getChildAt(3)).getText().toString());
        switcher.getChildAt(2).performClick();
        // Choosing the column visualisation reloads the chart page, so the wait checks that the
        // web view's last loaded URL mentions "column".
        SignedIn.waitFor(() -> AskFragmentTest.findWebView(detail.binding.chartContainer) != null
                && String.valueOf(shadowOf(AskFragmentTest.findWebView(detail.binding.chartContainer)).getLastLoadedUrl()).contains("column"));
        assertTrue(renderedChart(detail.binding.chartContainer).contains("Coffee"));
    }

    @Test
    public void multiMeasureTrendTakesTheChosenMeasureAndATappedMonthDrillsDown() throws Exception {
        MainActivity main = session.mainScreen();
        ShowMoreAskFragment detail = openDetail(main, "Revenue, units and profit trend");
        WebView chart = AskFragmentTest.findWebView(detail.binding.chartContainer);
        // The bridge object lets the test make the calls the chart page would make into the app.
        BaseJavascriptCallback page = (BaseJavascriptCallback) shadowOf(chart).getJavascriptInterface("cuddleV2");

        // The page reports three options for "measure2" with Units Sold selected; the app answers
        // by opening its bottom sheet under the "MULTI_MEASURE_TREND_OPTION" tag.
        page.multiMeasureDropdownClicked("{\"dropdown\":\"measure2\",\"title\":\"Measure\",\"options\":[{\"name\":\"Revenue\"},"
                + "{\"name\":\"Units Sold\",\"selected\":true},{\"name\":\"Profit\"}]}");
        SignedIn.waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("MULTI_MEASURE_TREND_OPTION") != null);
        MultiMeasureTrendOptionsBottomSheet sheet = (MultiMeasureTrendOptionsBottomSheet) detail.getChildFragmentManager().findFragmentByTag("MULTI_MEASURE_TREND_OPTION");
        RecyclerView options = sheet.getView().findViewById(R.id.optionList);
        SignedIn.waitFor(() -> options.getChildCount() == 3);
        assertEquals("Profit", ((TextView) options.getChildAt(2)).getText().toString());
        options.getChildAt(2).performClick();
        // The choice goes back to the page as a javascript: URL calling changeMultiMeasureOption
        // with the dropdown id and the chosen option's JSON.
        assertTrue(shadowOf(chart).getLastLoadedUrl().startsWith("javascript:changeMultiMeasureOption('measure2', {\"name\":\"Profit\""));

        // A click-through on a period value drills into that month, which the new title's ending
        // shows.
        page.clickthrough("{\"Period\":{\"value\":\"2026-10\",\"display\":\"Oct 2026\",\"type\":\"DATE\"}}");
        SignedIn.waitFor(() -> detail.binding.titleText.getText().toString().endsWith("Oct 2026"));
        assertEquals("Revenue and Units Sold and Profit by Region, Oct 2026", detail.binding.titleText.getText().toString());
        assertTrue(renderedChart(detail.binding.chartContainer).contains("West") && renderedChart(detail.binding.chartContainer).contains("$4,040"));

        // Each tap becomes a click-through payload by wrapping it. For example,
        // Region":{"value":"West becomes {"Region":{"value":"West"}}. Before each tap, the wait
        // makes sure the bridge found belongs to the answer now shown, whose query label equals
        // the current title. After each tap, the wait makes sure the title has moved on.
        for (String tap : new String[] {"Region\":{\"value\":\"West", "Product\":{\"value\":\"Coffee", "Channel\":{\"value\":\"Store"}) {
            String shown = detail.binding.titleText.getText().toString();
            SignedIn.waitFor(() -> bridge(detail) != null && shown.equals(bridge(detail).getQuery().getLabel()));
            bridge(detail).clickthrough("{\"" + tap + "\"}}");
            SignedIn.waitFor(() -> !shown.equals(detail.binding.titleText.getText().toString()));
        }
        assertEquals("Revenue and Units Sold and Profit by Region, Product, Channel for West, Coffee, Store, Oct 2026",
                detail.binding.titleText.getText().toString());
        String transaction = renderedChart(detail.binding.chartContainer);
        // After three drill-downs the answer is drawn as a LIST, holding the single matching
        // value.
        assertTrue(transaction.contains("\"LIST\"") && transaction.contains("$2,472"));
    }

    @Test
    public void anAnswerIsFollowedFromItsDetailThenUnfollowed() throws Exception {
        MainActivity main = session.mainScreen();
        ShowMoreAskFragment detail = openDetail(main, "Top 2 regions by revenue last month");
        detail.getView().findViewById(R.id.optionsIcon).performClick();
        // chooseAnswerOption picks the Follow item from the options the icon opened; the
        // confirmation shown and the server's record are both checked.
        SignedIn.chooseAnswerOption(main, "Follow");
        SignedIn.waitFor(() -> SignedIn.shows(main, "Following Revenue by Region, Last month"));
        assertTrue(SignedIn.shows(main, "Following Revenue by Region, Last month"));
        assertTrue(DiagnosticFragmentTest.follows(session.server, "follow", "label").contains("Revenue by Region, Last month"));

        // back on the card, which keeps the detail's follow, its detail opens again knowing it: the options offer the unfollow
        main.getOnBackPressedDispatcher().onBackPressed();
        SignedIn.waitFor(() -> detail(main) == null);
        ((AskFragment) main.getSupportFragmentManager().findFragmentByTag("ASK_FRAGMENT")).getBinding().recyclerView.getChildAt(0)
                .findViewById(R.id.answerTitle).performClick();
        SignedIn.waitFor(() -> detail(main) != null && detail(main).getView() != null);
        detail(main).getView().findViewById(R.id.optionsIcon).performClick();
        SignedIn.chooseAnswerOption(main, "Unfollow");
        SignedIn.waitFor(() -> SignedIn.shows(main, "Unfollowed Revenue by Region, Last month"));
        assertTrue(DiagnosticFragmentTest.follows(session.server, "unfollow", "label").contains("Revenue by Region, Last month"));
    }

    @Test
    public void twoAnswersOfTheDetailsCuratedAnalysisAreAddedToABoard() throws Exception {
        MainActivity main = session.mainScreen();
        main.getMainBinding().questionInput.setText("Revenue and profit by region");
        main.getMainBinding().questionInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AskFragment ask = (AskFragment) main.getSupportFragmentManager().findFragmentByTag("ASK_FRAGMENT");
        // Asking this question shows the curated analysis panel, whose button opens the selection
        // dialog where Region is chosen.
        SignedIn.waitFor(() -> ask.getBinding().exploreCuratedAnalysisPanel.getRoot().getVisibility() == View.VISIBLE);
        ask.getBinding().exploreCuratedAnalysisPanel.curatedAnalysisOpenBoBtn.performClick();
        SignedIn.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("CuratedAnalysisBOSelectionDialog") != null
                && main.getSupportFragmentManager().findFragmentByTag("CuratedAnalysisBOSelectionDialog").getView() != null);
        ExploreViewTest.find(main.getSupportFragmentManager().findFragmentByTag("CuratedAnalysisBOSelectionDialog").getView(), "Region").performClick();
        // Choosing Region opens the detail with two curated answers, so the test waits for both
        // before taking the second card's checkbox.
        SignedIn.waitFor(() -> detail(main) != null && detail(main).binding.answersView.getChildCount() == 2);
        ShowMoreAskFragment detail = detail(main);
        CustomCruxAnalysisPanel analyses = detail.binding.answersView;
        CheckBox second = ((CuratedAnalysisCardView) analyses.getChildAt(1)).getSelectCheckBox();

        // a cancelled selection leaves no tick
        analyses.getChildAt(0).performLongClick();
        second.performClick();
        detail.binding.bulkAddToTrackBottomActionPanel.cancelButton.performClick();
        analyses.getChildAt(0).performLongClick();
        assertFalse(second.isChecked());
        assertEquals(View.VISIBLE, detail.binding.bulkAddToTrackBottomActionPanel.getRoot().getVisibility());
        second.performClick();
        detail.binding.bulkAddToTrackBottomActionPanel.nextButton.performClick();
        // Idling lets the posted work after Next run, so the board chooser under the "dialog" tag
        // can appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        SignedIn.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null
                && main.getSupportFragmentManager().findFragmentByTag("dialog").getView() != null);
        // Going on from the selection hides the action panel; the two chosen answers are then
        // added through the board chooser.
        assertEquals(View.GONE, detail.binding.bulkAddToTrackBottomActionPanel.getRoot().getVisibility());
        MultiTrackboardFragmentTest.bulkAddedToMyBoard(main, "Revenue by Region, This year", "Profit by Region, This year");
    }

    /**
     * Returns null while the detail has no chart web view yet, so callers can poll it inside a
     * wait.
     */
    private static BaseJavascriptCallback bridge(ShowMoreAskFragment detail) {
        WebView chart = AskFragmentTest.findWebView(detail.binding.chartContainer);
        return chart == null ? null : (BaseJavascriptCallback) shadowOf(chart).getJavascriptInterface("cuddleV2");
    }

    /** Asks the question on the Ask tab and opens its answer card's detail, once its chart is there. */
    private static ShowMoreAskFragment openDetail(MainActivity main, String question) throws InterruptedException {
        AskFragment ask = (AskFragment) main.getSupportFragmentManager().findFragmentByTag("ASK_FRAGMENT");
        main.getMainBinding().questionInput.setText(question);
        main.getMainBinding().questionInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView cards = ask.getBinding().recyclerView;
        SignedIn.waitFor(() -> cards.getChildCount() > 0 && cards.getChildAt(0).findViewById(R.id.answerTitle) != null
                && ((TextView) cards.getChildAt(0).findViewById(R.id.answerTitle)).getText().length() > 0);
        cards.getChildAt(0).findViewById(R.id.answerTitle).performClick();
        SignedIn.waitFor(() -> detail(main) != null && AskFragmentTest.findWebView(detail(main).binding.chartContainer) != null);
        return detail(main);
    }

    /**
     * Null whenever no fragment is registered under the detail's tag, as after going back.
     */
    private static ShowMoreAskFragment detail(MainActivity main) {
        return (ShowMoreAskFragment) main.getSupportFragmentManager().findFragmentByTag("SHOW_MORE_ASK_FRAGMENT");
    }

    /** What the chart page is asked to draw once loaded (the page's renderWidget call). */
    static String renderedChart(ViewGroup container) throws InterruptedException {
        SignedIn.waitFor(() -> AskFragmentTest.findWebView(container) != null);
        return AskFragmentTest.renderedChart(container);
    }

    @Test
    public void tableSettingsInfoFeedbackAndShareOfAnAnswer() throws Exception {
        MainActivity main = session.mainScreen();
        ShowMoreAskFragment detail = openDetail(main, "Revenue and profit by region last month");

        // the table's settings: the page reports its columns, Profit is switched off and the table is drawn without it
        openPivotSheet(main, detail);
        ((RecyclerView) sheet(main, "PIVOT_TO_COMPARE").findViewById(R.id.pivotList)).getChildAt(2).findViewById(R.id.alt_vis_switch).performClick();
        SignedIn.waitFor(() -> ((RecyclerView) sheet(main, "PIVOT_TO_COMPARE").findViewById(R.id.pivotList)).getChildCount() == 2);
        sheet(main, "PIVOT_TO_COMPARE").findViewById(R.id.applyButton).performClick();
        String drawn = renderedChart(detail.binding.chartContainer);
        // Only the text from "modified" on is checked, because the original settings still list
        // Profit as selected.
        String pivot = drawn.substring(drawn.indexOf("\"modified\""));
        assertTrue(pivot.substring(0, pivot.indexOf("unselected")).contains("Revenue"));
        // Profit must be missing before the "unselected" key yet still appear after it, that is,
        // moved to the unselected list.
        assertTrue(!pivot.substring(0, pivot.indexOf("unselected")).contains("Profit") && pivot.contains("Profit"));

        // the additional info shows the glossary of the answer's measures and attribute, from the server
        detail.getView().findViewById(R.id.infoIcon).performClick();
        SignedIn.waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("ADDITIONAL_INFO") != null
                && ((AdditionalInformationDialog) detail.getChildFragmentManager().findFragmentByTag("ADDITIONAL_INFO")).binding.list.getChildCount() > 0);
        RecyclerView glossary = ((AdditionalInformationDialog) detail.getChildFragmentManager().findFragmentByTag("ADDITIONAL_INFO")).binding.list;
        assertEquals("Revenue", ((TextView) glossary.getChildAt(0).findViewById(R.id.glossaryTitle)).getText().toString());
        assertEquals("Money taken from the sales, before costs.", ((TextView) glossary.getChildAt(0).findViewById(R.id.glossaryText)).getText().toString());

        // feedback: the service the app starts sends it to the server; once recorded, the app confirms it
        detail.getView().findViewById(R.id.upvoteIcon).performClick();
        Intent started;
        // Started services are dropped until the feedback service's intent turns up, since the app
        // starts it but Robolectric does not run it.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !started.getComponent().getClassName().equals(AnswerFeedbackService.class.getName())) {
        }
        // Creating the service and delivering one start command is what sends the upvote to the
        // server.
        Robolectric.buildService(AnswerFeedbackService.class, started).create().startCommand(0, 1);
        SignedIn.waitFor(() -> "upvote".equals(detail.getPresenter().getAnswerDomain().feedback));
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());

        // share: the answer's image and title go to the share sheet
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        detail.binding.shareIcon.performClick();
        SignedIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text starts with the answer title followed by " . ".
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(detail.binding.titleText.getText() + " . "));

        // the screen turns with the pivot sheet open: re-created with no pivot handed to it, the sheet closes
        openPivotSheet(main, detail);
        // The sheet is opened again just before the turn. The re-created screen hands it no pivot,
        // so the sheet is gone afterwards.
        MainActivity turned = session.turnMainScreen();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sheet(turned, "PIVOT_TO_COMPARE"));
    }

    /** Opens the table's settings, with the columns the chart page reports, then their pivot-to-compare sheet. */
    private static void openPivotSheet(MainActivity main, ShowMoreAskFragment detail) throws InterruptedException {
        detail.binding.chartContainer.findViewById(R.id.tableSettingsButton).performClick();
        // The column list holds three JSON items joined by commas, each with the name as label,
        // list entry and value. For example, Region gives
        // {"label":"Region","list":["Region"],"value":"Region"}.
        StringBuilder columns = new StringBuilder();
        for (String column : new String[] {"Region", "Revenue", "Profit"}) {
            columns.append(columns.length() > 0 ? "," : "").append("{\"label\":\"").append(column).append("\",\"list\":[\"")
                    .append(column).append("\"],\"value\":\"").append(column).append("\"}");
        }
        // The JSON is handed to the callback of the last script the settings button had the page
        // evaluate, standing for the page's reply with its pivot settings.
        shadowOf(AskFragmentTest.findWebView(detail.binding.chartContainer)).getLastEvaluatedJavascriptCallback()
                .onReceiveValue("{\"tablePivot\":{\"original\":{\"selected\":[" + columns + "],\"unselected\":[]}}}");
        SignedIn.waitFor(() -> sheet(main, "SETTINGS_BOTTOM_SHEET") != null);
        sheet(main, "SETTINGS_BOTTOM_SHEET").findViewById(R.id.pivotButton).performClick();
        // The pivot sheet is ready once it lists all three reported columns.
        SignedIn.waitFor(() -> sheet(main, "PIVOT_TO_COMPARE") != null
                && ((RecyclerView) sheet(main, "PIVOT_TO_COMPARE").findViewById(R.id.pivotList)).getChildCount() == 3);
    }

    /**
     * Null when no fragment has the tag, so it can be polled inside a wait.
     */
    private static View sheet(MainActivity main, String tag) {
        androidx.fragment.app.Fragment sheet = main.getSupportFragmentManager().findFragmentByTag(tag);
        return sheet == null ? null : sheet.getView();
    }

    @Test
    public void aTableColumnIsSortedAndKeepsTheSearchedValues() throws Exception {
        MainActivity main = session.mainScreen();
        ShowMoreAskFragment detail = openDetail(main, "Revenue and profit by region last month");
        SignedIn.waitFor(() -> bridge(detail) != null);

        // the page's Revenue header asks for the column's settings; sorting it descending draws the table in that order
        bridge(detail).columnSettingsClicked("{\"column\":{\"label\":\"Revenue\",\"value\":\"Revenue\"},\"sort\":{\"order\":\"NONE\"},"
                + "\"search\":{\"list\":[],\"disabled\":true}}");
        SignedIn.waitFor(() -> columnSheet(detail) != null && columnSheet(detail).binding.optionsRecyclerView.getChildCount() == 5);
        columnSheet(detail).binding.optionsRecyclerView.getChildAt(2).performClick();
        SignedIn.waitFor(() -> columnSheet(detail) == null);
        String drawn = renderedChart(detail.binding.chartContainer);
        assertTrue(drawn.contains("\"Revenue\":{\"column\":{\"label\":\"Revenue\"") && drawn.contains("\"sort\":{\"order\":\"DESCENDING\"}"));

        // the Region header's value search: West, searched and unchecked, is left out of the table drawn
        bridge(detail).columnSettingsClicked("{\"column\":{\"label\":\"Region\",\"value\":\"Region\"},\"sort\":{\"order\":\"NONE\"},"
                + "\"search\":{\"list\":[{\"label\":\"North\"},{\"label\":\"South\"},{\"label\":\"West\"}]}}");
        SignedIn.waitFor(() -> columnSheet(detail) != null && columnSheet(detail).binding.optionsRecyclerView.getChildCount() == 5);
        ColumnSettingsBottomSheet sheet = columnSheet(detail);
        sheet.binding.optionsRecyclerView.getChildAt(0).performClick();
        sheet.binding.searchEditText.setText("we");
        sheet.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.waitFor(() -> sheet.binding.columnsRecyclerView.getChildCount() == 1);
        sheet.binding.columnsRecyclerView.getChildAt(0).performClick();
        sheet.binding.saveButton.performClick();
        drawn = renderedChart(detail.binding.chartContainer);
        // The Region entry is cut from its column key up to its "sort" key, so only its searched
        // values are checked.
        String region = drawn.substring(drawn.indexOf("\"Region\":{\"column\""));
        region = region.substring(0, region.indexOf("\"sort\""));
        assertTrue(region.contains("North") && region.contains("South") && !region.contains("West"));
        // The earlier descending sort on Revenue is still sent with the new table.
        assertTrue(drawn.contains("\"order\":\"DESCENDING\""));

        // pivoting on a measure shows the page's reason; pivoting on Region draws the table with the page's pivot settings
        bridge(detail).columnSettingsClicked("{\"column\":{\"label\":\"Revenue\",\"value\":\"Revenue\"},\"search\":{\"disabled\":true},"
                + "\"pivot\":{\"error\":{\"detailMessage\":\"Revenue is a measure: pivot on an attribute\"}}}");
        SignedIn.waitFor(() -> columnSheet(detail) != null && columnSheet(detail).binding.optionsRecyclerView.getChildCount() == 5);
        columnSheet(detail).binding.optionsRecyclerView.getChildAt(3).performClick();
        assertEquals("Revenue is a measure: pivot on an attribute", ShadowToast.getTextOfLatestToast());
        // The %1$s placeholder repeats one name in all three places, in the same item form that
        // openPivotSheet builds.
        String item = "{\"label\":\"%1$s\",\"list\":[\"%1$s\"],\"value\":\"%1$s\"}";
        String regionItem = String.format(item, "Region"), revenue = String.format(item, "Revenue"), profit = String.format(item, "Profit");
        // This time the page hands full pivot settings, and choosing the pivot option draws the
        // table with the modified ones: Region and Profit selected, Revenue unselected.
        bridge(detail).columnSettingsClicked("{\"column\":{\"label\":\"Region\",\"value\":\"Region\"},\"pivot\":{\"type\":\"PIVOT\",\"settings\":{"
                + "\"original\":{\"selected\":[" + regionItem + "," + revenue + "," + profit + "],\"unselected\":[]},"
                + "\"modified\":{\"selected\":[" + regionItem + "," + profit + "],\"unselected\":[" + revenue + "]}}}}");
        SignedIn.waitFor(() -> columnSheet(detail) != null && columnSheet(detail).binding.optionsRecyclerView.getChildCount() == 5);
        columnSheet(detail).binding.optionsRecyclerView.getChildAt(3).performClick();
        drawn = renderedChart(detail.binding.chartContainer);
        String pivot = drawn.substring(drawn.indexOf("\"modified\""));
        pivot = pivot.substring(0, pivot.indexOf("unselected"));
        assertTrue(drawn, pivot.contains("Region") && pivot.contains("Profit") && !pivot.contains("Revenue"));
    }

    /**
     * The column settings sheet lives in the detail's child fragment manager, not the main
     * screen's, and is null while it is not shown.
     */
    private static ColumnSettingsBottomSheet columnSheet(ShowMoreAskFragment detail) {
        return (ColumnSettingsBottomSheet) detail.getChildFragmentManager().findFragmentByTag("COLUMN_SETTINGS");
    }
}
