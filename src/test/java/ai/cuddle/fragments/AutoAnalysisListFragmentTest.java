/*
 * Drives the auto-analysis list reached from the Account tab under Robolectric. The list is read
 * and tapped through its Compose semantics tree, not through views. The single test opens the list
 * from the profile screen, filters by status, cycles the four sort orders, swipes a row away and
 * confirms its delete dialog, searches, and then opens one analysis in the WebView. The helpers
 * share the compose field, which is set once the list's binding exists: root, texts, click and
 * firstTwo read it, and idle lays it out again on each round so the semantics match the latest
 * state. The page's script never runs here, so the test calls the JavaScript bridge object
 * directly and checks the sheets and javascript: URLs that result.
 */
package ai.cuddle.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.SignedIn;
import ai.cuddle.sift.R;
import ai.cuddle.sift.activities.MainActivity;
import ai.cuddle.widget.callbacks.BaseJavascriptCallback;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.compose.ui.geometry.Rect;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwner;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 11, auto analysis: the Account tab opens the list; a status chip, the four orders, a swiped-away analysis leaving the
 * counts, a search, an analysis opened with its page's sheets and back.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoAnalysisListFragmentTest {

    /**
     * Supplies the signed-in session whose mainScreen starts the test.
     */
    @Rule
    public final SignedIn session = new SignedIn();

    /**
     * The list's ComposeView is null until the list's binding appears. idle skips its layout pass
     * while it is null, but root casts it, so root-based helpers can only run after it is set.
     */
    private View compose;

    /**
     * Kept as a field so sheet can look up dialogs in its fragment manager.
     */
    private MainActivity main;

    @Test
    public void theListFiltersSortsDeletesSearchesAndOpensAnAnalysis() throws Exception {
        main = session.mainScreen();
        main.mainBinding.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().findFragmentByTag("PROFILE_FRAGMENT");
        // The sixth row is the way into the list, and it is clicked only once it is visible.
        SignedIn.waitFor(() -> profile.binding.sixthRowLayout.getVisibility() == View.VISIBLE);
        profile.binding.sixthRowLayout.performClick();
        // The fragment and its binding must both exist before the compose view can be read. This
        // local waitFor only idles, because compose is still null here.
        waitFor(() -> main.getAutoAnalysisListFragment() != null && main.getAutoAnalysisListFragment().getBinding() != null);
        AutoAnalysisListFragment list = main.getAutoAnalysisListFragment();
        compose = list.getBinding().composeView;
        // The first title proves the rows have loaded. "All (10)" is the chip's label, which
        // includes the total count.
        waitFor(() -> texts().contains("Freight cost by carrier"));
        assertTrue(texts().contains("All (10)"));

        // Filtering to Failed must hide "Inventory turns by store" while keeping the two titles
        // checked next.
        click("Failed");
        waitFor(() -> !texts().contains("Inventory turns by store"));
        assertTrue(texts().contains("Churn of enterprise customers") && texts().contains("Freight cost by carrier"));

        // Going back to All resets the filter before the sort orders are checked.
        click("All (10)");
        // Each entry holds a sort label and the first two titles expected under it.
        String[][] orders = {
            {"Title Z-A", "Why did revenue fall in West?", "Seasonality of beverage sales"},
            {"Oldest first", "Why did revenue fall in West?", "Drivers of online order growth"},
            {"Title A-Z", "Churn of enterprise customers", "Discount impact on sales"},
            {"Recent first", "Freight cost by carrier", "Seasonality of beverage sales"},
        };
        // The sort button shows the current order, so the first click must use the default label.
        String shown = "Recent first";
        for (String[] order : orders) {
            // Clicking "Recent first" opens the sheet, and choosing "Title Z-A" makes that the
            // label to click on the next round. This is why shown tracks order[0].
            click(shown);
            choose("AUTO_ANALYSIS_SORT", order[0]);
            shown = order[0];
            // waitFor gives up silently after 100 rounds. The assertEquals after it is what fails,
            // and its message is the whole text list.
            waitFor(() -> firstTwo(order[0]).equals(List.of(order[1], order[2])));
            assertEquals(texts().toString(), List.of(order[1], order[2]), firstTwo(order[0]));
        }

        // The swipe brings up a delete dialog whose content is a compose view of its own. Its
        // semantics therefore come from alert(), not from root().
        swipeToStart("Freight cost by carrier");
        waitFor(() -> alert() != null);
        // Delete's onClick action is invoked directly, which stands in for a tap.
        SemanticsNode delete = clickable(semantics(alert()), "Delete");
        ((Function0<Boolean>) action(delete, SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        // The count drops from 10 to 9 once the row is gone.
        waitFor(() -> texts().contains("All (9)"));
        assertTrue(texts().contains("All (9)") && !texts().contains("Freight cost by carrier"));

        click("Search");
        // The search field is the first node, in pre-order, that accepts SetText.
        SemanticsNode field = find(root(), node -> node.getConfig().contains(SemanticsActions.INSTANCE.getSetText()));
        ((Function1<AnnotatedString, Boolean>) action(field, SemanticsActions.INSTANCE.getSetText()).getAction())
                .invoke(new AnnotatedString("revenue", new ArrayList<>(), new ArrayList<>()));
        // The field is looked up again by its id in a fresh tree before its IME action is invoked,
        // which submits the query.
        idle();
        ((Function0<Boolean>) action(find(root(), node -> node.getId() == field.getId()),
                SemanticsActions.INSTANCE.getOnImeAction()).getAction()).invoke();
        // Only titles containing "revenue" should remain.
        waitFor(() -> !texts().contains("Seasonality of beverage sales"));
        assertTrue(texts().contains("Why did revenue fall in West?"));

        click("Why did revenue fall in West?");
        // Opening an analysis makes the WebView visible over the list.
        waitFor(() -> list.getBinding().webView.getVisibility() == View.VISIBLE);
        String page = shadowOf(list.getBinding().webView).getLastLoadedUrl();
        assertTrue(page.endsWith("/embed/analysis/mobile/index.html"));
        // The page source is read through java.net.URL. It must define renderAnalysis and call
        // each of the four bridge methods on the object named cuddleV2.
        try (java.io.InputStream in = new java.net.URL(page).openStream()) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html.contains("function renderAnalysis"));
            for (String call : new String[] {"showBottomSheet(", "chartDropdownClicked(", "autoAnalysisDropdownClicked(", "analysisBackPressed()"}) {
                assertTrue(call, html.contains("cuddleV2." + call));
            }
        }

        // Robolectric runs no JavaScript: the page's buttons are its calls on the bridge.
        WebView web = list.getBinding().webView;
        // The interface is fetched by the name the page uses, so the test calls the same object
        // the page would.
        BaseJavascriptCallback bridge = (BaseJavascriptCallback) shadowOf(web).getJavascriptInterface("cuddleV2");
        bridge.showBottomSheet("Why did revenue fall in West?", "Status: Completed");
        waitFor(() -> sheet("ANALYSIS_DETAIL") != null);
        assertEquals("Status: Completed", ((TextView) sheet("ANALYSIS_DETAIL").requireView().findViewById(R.id.descriptionText)).getText().toString());

        // The JSON lists the sections as label/value pairs. Picking the "Dates" label must load a
        // javascript: URL that calls goToAutoAnalysisSection with the value "dates".
        bridge.chartDropdownClicked("[{\"label\":\"Summary\",\"value\":\"summary\"},{\"label\":\"Dates\",\"value\":\"dates\"}]");
        choose("AUTO_ANALYSIS_SECTIONS", "Dates");
        assertTrue(shadowOf(web).getLastLoadedUrl().matches("javascript:goToAutoAnalysisSection\\(.*\"dates\".*\\)"));
        // The period dropdown opens under the same sheet tag, and choosing "Created" must pass
        // "created" to changeAutoAnalysisPeriod.
        bridge.autoAnalysisDropdownClicked("[{\"label\":\"Last updated\",\"value\":\"updated\"},{\"label\":\"Created\",\"value\":\"created\"}]");
        choose("AUTO_ANALYSIS_SECTIONS", "Created");
        assertTrue(shadowOf(web).getLastLoadedUrl().matches("javascript:changeAutoAnalysisPeriod\\(.*\"created\".*\\)"));

        // Back hides the WebView and clears it to about:blank.
        bridge.analysisBackPressed();
        waitFor(() -> web.getVisibility() == View.GONE);
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Returns null when no fragment has the tag, which is how choose tells that a sheet has
     * closed.
     */
    private DialogFragment sheet(String tag) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the row starting with [label] in the sheet shown under [tag], and waits for the sheet to close. */
    private void choose(String tag, String label) {
        // The sheet must have built its view before its rows can be read.
        waitFor(() -> sheet(tag) != null && sheet(tag).getView() != null);
        View view = sheet(tag).requireView();
        // The sheet's root is either the RecyclerView itself or a group whose second child is that
        // list.
        RecyclerView rows = (RecyclerView) (view instanceof RecyclerView ? view : ((ViewGroup) view).getChildAt(1));
        waitFor(() -> rows.getChildCount() > 0);
        int row = 0;
        // Matching uses startsWith, so a row whose text continues past the label still matches.
        // The first match wins.
        while (!((TextView) rows.getChildAt(row)).getText().toString().startsWith(label)) {
            row++;
        }
        rows.getChildAt(row).performClick();
        waitFor(() -> sheet(tag) == null);
        assertNull(sheet(tag));
    }

    /** The first two analyses listed, scrolled to the top: the texts after the sort button ([order]), a title and a status each. */
    private List<String> firstTwo(String order) {
        // The list is the first node with a vertical scroll range. Scrolling it to index 0 brings
        // the top rows into the tree. When no such node exists, the texts are read as they stand.
        SemanticsNode rows = find(root(), node -> node.getConfig().contains(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange()));
        if (rows != null) {
            ((Function1<Integer, Boolean>) action(rows, SemanticsActions.INSTANCE.getScrollToIndex()).getAction()).invoke(0);
            idle();
        }
        List<String> texts = texts();
        // The texts after the sort label alternate between title and status. With the label at
        // index 4, for example, at is 5 and the titles are at 5 and 7. A missing label makes at 0,
        // and the empty result keeps waitFor trying.
        int at = texts.indexOf(order) + 1;
        return at > 0 && texts.size() > at + 2 ? List.of(texts.get(at), texts.get(at + 2)) : List.of();
    }

    /** Drags the row holding [text] from its end to its start, as a finger does. */
    private void swipeToStart(String text) {
        // The first child of the ComposeView owns the composition and receives the touches.
        View owner = ((ViewGroup) compose).getChildAt(0);
        Rect bounds = clickable(root(), text).getBoundsInRoot();
        // Every event uses the row's vertical centre.
        float y = (bounds.getTop() + bounds.getBottom()) / 2;
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x moves from 4 px inside the right edge at step 0 to 4 px inside the left edge at
            // step 9, and the UP at step 10 reuses that point. For a row spanning 0 to 400, that
            // gives 396, then 352, and so on down to 4.
            float x = bounds.getRight() - 4 - (bounds.getRight() - bounds.getLeft() - 8) * Math.min(step, 9) / 9f;
            // All events share the gesture's down time, and each one carries the current uptime as
            // its event time.
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            owner.dispatchTouchEvent(event);
            event.recycle();
            // Each step advances the main looper by 16 ms, about one frame, so the drag has a
            // speed and the animation moves on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        idle();
    }

    /** The compose view of the alert dialog showing, or null. */
    private static View alert() {
        // getLatestDialog can return a dialog that has already been dismissed, hence the isShowing
        // check.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? composeOwner(dialog.getWindow().getDecorView()) : null;
    }

    /**
     * Searches the view tree depth-first for the first view whose simple class name is
     * AndroidComposeView, the view that holds semantics. Returns null if there is none.
     */
    private static View composeOwner(View view) {
        if (view.getClass().getSimpleName().equals("AndroidComposeView")) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = composeOwner(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Runs up to 100 rounds of idle, roughly 100 ms each, and stops as soon as the condition
     * holds. It never fails by itself.
     */
    private void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
        }
    }

    /** Lets the app's work run, then lays the list out again (Robolectric runs no layout pass for it). */
    private void idle() {
        // The sleep gives work on other threads time to post to the main looper before that looper
        // runs.
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        if (compose != null) {
            ((ViewGroup) compose).getChildAt(0).requestLayout();
            // Measuring at the view's current size with EXACTLY, then laying it out, stands in for
            // the frame that would lay out the list.
            compose.measure(View.MeasureSpec.makeMeasureSpec(compose.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(compose.getHeight(), View.MeasureSpec.EXACTLY));
            compose.layout(compose.getLeft(), compose.getTop(), compose.getRight(), compose.getBottom());
            // The second idle runs any work the layout pass posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private SemanticsNode root() {
        return semantics(((ViewGroup) compose).getChildAt(0));
    }

    private static SemanticsNode semantics(View owner) {
        try {
            // getSemanticsOwner is reached by reflection on the owner view. The unmerged root
            // keeps child nodes apart instead of folding them into their clickable parents.
            return ((SemanticsOwner) owner.getClass().getMethod("getSemanticsOwner").invoke(owner)).getUnmergedRootSemanticsNode();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Texts are collected in pre-order of the tree, and firstTwo relies on that order.
     */
    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(root(), texts);
        return texts;
    }

    private static void collect(SemanticsNode node, List<String> texts) {
        // Nodes without the Text property yield null. A node can carry several strings, and each
        // one is added.
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString line : text) {
                texts.add(line.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, texts);
        }
    }

    interface Match {
        boolean test(SemanticsNode node);
    }

    /**
     * Searches in pre-order, returns the first node the match accepts, and returns null when none
     * does.
     */
    private static SemanticsNode find(SemanticsNode node, Match match) {
        if (match.test(node)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The key is raw because action keys differ in their function type. Callers cast getAction to
     * the Function type that matches the key.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static AccessibilityAction<?> action(SemanticsNode node, androidx.compose.ui.semantics.SemanticsPropertyKey key) {
        return (AccessibilityAction<?>) node.getConfig().get(key);
    }

    /** Taps the innermost clickable node holding [text]. */
    private void click(String text) {
        SemanticsNode node = clickable(root(), text);
        ((Function0<Boolean>) action(node, SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        idle();
    }

    /**
     * Children are searched before the node itself. collect takes the node's whole subtree, so a
     * parent row would also match, and this order returns the deepest clickable node whose subtree
     * holds the exact text.
     */
    private static SemanticsNode clickable(SemanticsNode node, String text) {
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickable(child, text);
            if (found != null) {
                return found;
            }
        }
        List<String> own = new ArrayList<>();
        collect(node, own);
        return own.contains(text) && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) ? node : null;
    }
}
