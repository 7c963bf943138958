package ai.cuddle.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.cuddle.SignedIn;
import ai.cuddle.dialog.PeriodPillSelectorDialog;
import ai.cuddle.sift.R;
import ai.cuddle.sift.activities.MainActivity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: an answer card opens its detail; a break-down pill and the period pill ask the server for the changed answer. */
@RunWith(RobolectricTestRunner.class)
public class ShowMoreAskFragmentTest {
    @Rule public final SignedIn session = new SignedIn();

    @Test
    public void answerDetailShowsTheAnswerAndItsBreakDownPills() throws Exception {
        MainActivity main = session.mainScreen();
        AskFragment ask = (AskFragment) main.getSupportFragmentManager().findFragmentByTag("ASK_FRAGMENT");
        main.getMainBinding().questionInput.setText("Top 2 regions by revenue last month");
        main.getMainBinding().questionInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView cards = ask.getBinding().recyclerView;
        SignedIn.waitFor(() -> cards.getChildCount() > 0 && cards.getChildAt(0).findViewById(R.id.answerTitle) != null);
        cards.getChildAt(0).findViewById(R.id.answerTitle).performClick();

        SignedIn.waitFor(() -> detail(main) != null && detail(main).binding.pillsContainer.pillsList.getChildCount() > 1);
        ShowMoreAskFragment detail = detail(main);
        assertEquals("Revenue by Region, Last month", detail.binding.titleText.getText().toString());
        assertTrue(AskFragmentTest.renderedChart(detail.binding.chartContainer).contains("$4,040"));

        TextView pill = (TextView) detail.binding.pillsContainer.pillsList.getChildAt(0);
        assertEquals("Revenue by Region, Product, Last month", pill.getText().toString());
        pill.performClick();
        SignedIn.waitFor(() -> "Revenue by Region, Product, Last month".equals(detail.binding.titleText.getText().toString()));
        assertEquals("Revenue by Region, Product, Last month", detail.binding.titleText.getText().toString());
        assertTrue(AskFragmentTest.renderedChart(detail.binding.chartContainer).contains("Coffee"));

        assertEquals("Last month (Oct 2026)", detail.binding.periodPill.getDateTextView().getText().toString());
        detail.binding.periodPill.getDateTextView().performClick();
        SignedIn.waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("PERIOD_PILL") != null);
        PeriodPillSelectorDialog periods = (PeriodPillSelectorDialog) detail.getChildFragmentManager().findFragmentByTag("PERIOD_PILL");
        periods.getMAdapter().selectPosition(periods.getMAdapter().getPeriods().indexOf("THIS_QUARTER"));
        periods.getDialog().findViewById(R.id.confirmButton).performClick();
        SignedIn.waitFor(() -> detail.binding.titleText.getText().toString().endsWith("This quarter"));
        assertEquals("Revenue by Region, Product, This quarter", detail.binding.titleText.getText().toString());
        assertEquals("This quarter (Oct 2026 - Nov 2026)", detail.binding.periodPill.getDateTextView().getText().toString());
    }

    private static ShowMoreAskFragment detail(MainActivity main) {
        return (ShowMoreAskFragment) main.getSupportFragmentManager().findFragmentByTag("SHOW_MORE_ASK_FRAGMENT");
    }
}
