/*
 * Walks data discovery on the Ask tab in a single test. The transactions list shows three business
 * objects and grows to four after "See all". The first object opens a TRANSACTION_DETAIL child
 * fragment whose first child lists two attributes or measures. A search for "region" narrows the
 * results to one business object, and tapping the first attribute asks it as a question.
 */
package ai.cuddle.fragments;

import static org.junit.Assert.assertEquals;

import ai.cuddle.SignedIn;
import ai.cuddle.custom.DataDiscoveryTransactionsView;
import ai.cuddle.sift.activities.MainActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13, data discovery: the business objects under the Ask screen, their attributes and measures, a search of the data. */
@RunWith(RobolectricTestRunner.class)
public class AttributeMeasureListFragmentTest {

    @Rule
    public final SignedIn session = new SignedIn();

    @Test
    public void aBusinessObjectsAttributeIsAskedAsAQuestion() throws Exception {
        MainActivity main = session.mainScreen();
        AskFragment ask = (AskFragment) main.getSupportFragmentManager().findFragmentByTag("ASK_FRAGMENT");
        DataDiscoveryTransactionsView discovery = ask.getBinding().dataDiscoveryTransactions;
        RecyclerView transactions = discovery.getBinding().transactionList;
        SignedIn.waitFor(() -> transactions.getChildCount() == 3);
        assertEquals(View.VISIBLE, discovery.getVisibility());

        // "See all" lists every business object the user may see.
        discovery.getBinding().seeAllText.performClick();
        SignedIn.waitFor(() -> transactions.getChildCount() == 4);
        assertEquals("Marketing campaigns", ((TextView) transactions.getChildAt(3)).getText().toString());

        transactions.getChildAt(0).performClick();
        // The detail is added to the Ask fragment's child manager, not the activity's, and its
        // list fragment arrives later still, hence the separate chained waits.
        SignedIn.waitFor(() -> ask.getChildFragmentManager().findFragmentByTag("TRANSACTION_DETAIL") != null);
        TransactionDetailFragment detail = (TransactionDetailFragment) ask.getChildFragmentManager().findFragmentByTag("TRANSACTION_DETAIL");
        SignedIn.waitFor(() -> !detail.getChildFragmentManager().getFragments().isEmpty());
        // get(0) expects the attribute list to be the detail's first child fragment.
        AttributeMeasureListFragment attributes = (AttributeMeasureListFragment) detail.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = attributes.binding.recyclerView;
        SignedIn.waitFor(() -> list.getChildCount() == 2);

        // A search of the available data lists the business objects with a matching attribute or measure.
        detail.getBinding().searchField.setText("region");
        detail.getBinding().searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = detail.getBinding().transactionList;
        SignedIn.waitFor(() -> results.getChildCount() == 1);
        assertEquals("sales_orders", ((TextView) results.getChildAt(0)).getText().toString());
        // The status text is built from the result count, with no singular form: one match reads
        // "1 results".
        assertEquals("1 results", detail.getBinding().statusText.getText().toString());

        // The question box is cleared once the question is answered: keep what was put in it.
        StringBuilder asked = new StringBuilder();
        main.mainBinding.questionInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(android.text.Editable s) {
                // Only the first change is kept, so clearing the box after the answer does not
                // overwrite the recorded question.
                if (asked.length() == 0) {
                    asked.append(s);
                }
            }
        });
        list.getChildAt(0).performClick();
        // The detail is removed once the tapped attribute has been asked, so isAdded turning false
        // marks the question as sent.
        SignedIn.waitFor(() -> !detail.isAdded());
        assertEquals("Region", asked.toString());
    }
}
