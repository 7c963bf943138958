/*
 * Drives the Ask tab's question box on a signed-in main screen and checks what the server returns.
 * The first test covers answer cards with their titles and chart data, plus the empty state for a
 * question with no answer. The second test covers autosuggest, recent and suggested questions.
 * askAndWait types and submits a question, then returns the first card once its title matches;
 * title reads a card's answerTitle or gives null. renderedChart replays the chart WebView's
 * page-finished callback onto a recording WebView, and findWebView locates that chart by
 * depth-first search.
 */
package ai.cuddle.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.SignedIn;
import ai.cuddle.custom.BackPressFocusLossEditText;
import ai.cuddle.sift.R;
import ai.cuddle.sift.activities.MainActivity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: a question typed on the Ask tab shows its answer card, computed by the server from the question. */
@RunWith(RobolectricTestRunner.class)
public class AskFragmentTest {
    @Rule public final SignedIn session = new SignedIn();

    @Test
    public void typedQuestionsShowTheirAnswerCards() throws Exception {
        MainActivity main = session.mainScreen();
        AskFragment ask = (AskFragment) main.getSupportFragmentManager().findFragmentByTag("ASK_FRAGMENT");

        // askAndWait compares the title exactly, so a card left at position 0 by an earlier
        // question cannot satisfy the wait for the next one.
        View card = askAndWait(main, ask, "Top 2 regions by revenue last month", "Revenue by Region, Last month");
        assertEquals("Revenue by Region, Last month", title(card));
        // The whole captured string is passed as the failure message, so a mismatch shows what the
        // chart was asked to draw.
        assertTrue(renderedChart(card), renderedChart(card).contains("\"display\":\"West\"") && renderedChart(card).contains("$4,040"));

        card = askAndWait(main, ask, "units sold by product this month", "Units Sold by Product, This month");
        assertEquals("Units Sold by Product, This month", title(card));

        // A question the server cannot answer shows the empty-state layout, whose message is
        // expected to contain "no answer".
        main.getMainBinding().questionInput.setText("hello there");
        main.getMainBinding().questionInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.waitFor(() -> ask.getBinding().emptyStateLayout.getVisibility() == View.VISIBLE);
        assertTrue(ask.getBinding().messageText.getText().toString().contains("no answer"));
    }

    /** Autosuggest, recent and suggested questions: each entry tapped is taken into the question or asked. */
    @Test
    public void suggestionsRecentAndSuggestedQuestionsAreAsked() throws Exception {
        MainActivity main = session.mainScreen();
        AskFragment ask = (AskFragment) main.getSupportFragmentManager().findFragmentByTag("ASK_FRAGMENT");
        BackPressFocusLossEditText input = main.getMainBinding().questionInput;
        input.requestFocus();
        input.setText("profit by reg");
        input.setSelection(input.length());
        RecyclerView suggestions = ask.getBinding().searchSuggestionView;
        until(() -> suggestions.getChildCount() > 0);
        assertEquals("Region", ((TextView) suggestions.getChildAt(0)).getText().toString());
        // Taking the suggestion replaces the partly typed last word: "profit by reg" plus "Region"
        // gives "profit by Region".
        suggestions.getChildAt(0).performClick();
        assertEquals("profit by Region", input.getText().toString());
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView cards = ask.getBinding().recyclerView;
        // String.valueOf turns a missing title into the text "null", so startsWith cannot throw
        // while the card is still being laid out.
        until(() -> cards.getChildCount() > 0 && String.valueOf(title(cards.getChildAt(0))).startsWith("Profit by Region"));
        assertEquals(View.GONE, ask.getBinding().searchSuggestionContainer.getVisibility());

        // The recent list is the second child of autoSuggestLayout. Its first row is the question
        // just asked, and the second row tapped below is an older entry that asks "What were sales
        // last month?".
        RecyclerView recent = (RecyclerView) ask.getBinding().autoSuggestLayout.getChildAt(1);
        until(() -> recent.getChildCount() > 1 && ((TextView) recent.getChildAt(0)).getText().toString().equals("profit by Region"));
        assertEquals(View.VISIBLE, ask.getBinding().autoSuggestLayout.getVisibility());
        recent.getChildAt(1).performClick();
        until(() -> cards.getChildCount() > 0 && String.valueOf(title(cards.getChildAt(0))).startsWith("Revenue, Last month"));
        assertEquals("What were sales last month?", input.getText().toString());

        RecyclerView suggested = ask.getBinding().suggestedQuestions.cuddleQuestionList;
        until(() -> suggested.getChildCount() > 0);
        String question = ((TextView) suggested.getChildAt(0)).getText().toString();
        suggested.getChildAt(0).performClick();
        // The suggested question's answer title is not known in advance, so the wait requires the
        // box to hold the tapped text and the first card to differ from the previous answer.
        until(() -> input.getText().toString().equals(question) && cards.getChildCount() > 0 && !String.valueOf(title(cards.getChildAt(0))).startsWith("Revenue, Last month"));
        assertTrue(question, String.valueOf(title(cards.getChildAt(0))).length() > 0);

        // the words taken for an earlier question are not kept: the next typed question gets its own suggestions
        input.setText("units sold by prod");
        input.setSelection(input.length());
        until(() -> suggestions.getChildCount() > 0 && ((TextView) suggestions.getChildAt(0)).getText().toString().equals("Product"));
        assertEquals(View.VISIBLE, ask.getBinding().searchSuggestionContainer.getVisibility());
    }

    /**
     * The assertion after the wait makes a condition that never came true fail the test at this
     * point, not at a later, less direct check.
     */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        SignedIn.waitFor(condition);
        assertTrue(condition.getAsBoolean());
    }

    private static View askAndWait(MainActivity main, AskFragment ask, String question, String title) throws InterruptedException {
        main.getMainBinding().questionInput.setText(question);
        main.getMainBinding().questionInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView cards = ask.getBinding().recyclerView;
        SignedIn.waitFor(() -> cards.getChildCount() > 0 && title.equals(title(cards.getChildAt(0))));
        return cards.getChildAt(0);
    }

    /**
     * Returns null when the view has no answerTitle child.
     */
    private static String title(View card) {
        TextView title = card.findViewById(R.id.answerTitle);
        return title == null ? null : title.getText().toString();
    }

    /** What the card's chart page is asked to draw once loaded (the page's renderWidget call). */
    static String renderedChart(View card) {
        WebView chart = findWebView(card);
        StringBuilder calls = new StringBuilder();
        // The recording page's loadUrl only appends each URL, so the javascript calls the client
        // makes are captured instead of run.
        WebView page = new WebView(chart.getContext()) {
            @Override
            public void loadUrl(String url) {
                calls.append(url);
            }
        };
        // Robolectric's WebView loads no page, so the client's onPageFinished is called by hand
        // with the last URL the chart was given, and the client sends its calls to the recording
        // page.
        shadowOf(chart).getWebViewClient().onPageFinished(page, shadowOf(chart).getLastLoadedUrl());
        return calls.toString();
    }

    /**
     * Depth-first in child order, this returns the first WebView found, or null if there is none.
     */
    static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
