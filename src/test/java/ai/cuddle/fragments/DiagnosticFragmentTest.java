/*
 * Tests the nudges flow on the Insights tab: the list, a nudge opened in full, the followed areas
 * with unfollow and follow again, a follow-up question, and swipe-delete. Each test signs in,
 * relaunches through the splash screen, opens the tab, and then acts on view bindings. The tests
 * check both the screens and the documents held by the session's server. That server state is read
 * by reflection through its private database method and copied under the server's lock, and nudge
 * and follows filter the copy. documents, follows and texts are package-visible statics.
 */
package ai.cuddle.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.AskApplication;
import ai.cuddle.SignedIn;
import ai.cuddle.adapters.holders.DiagnosticViewHolder;
import ai.cuddle.dialog.DeleteNudgesConfirmationDialog;
import ai.cuddle.sift.R;
import ai.cuddle.sift.activities.MainActivity;
import ai.cuddle.sift.activities.NewSplashActivity;
import ai.cuddle.stubs.StandInServer;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import ai.cuddle.custom.explore.ExploreViewTest;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 10, nudges: the Insights tab's list, swipe-delete, a nudge in full, the followed areas, unfollowed and followed again. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticFragmentTest {

    /**
     * Supplies the signed-in session and its server, which the document helpers read.
     */
    @Rule
    public final SignedIn session = new SignedIn();

    /** Signs in, starts the app again from its launcher with the saved session, opens the Insights tab. */
    private DiagnosticFragment insightsTab() throws InterruptedException {
        // signIn queues an activity start that is discarded here, so the app can be started fresh
        // from its splash screen using the saved session.
        SignedIn.signIn("demo@cuddle.ai", "demo1234");
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(NewSplashActivity.class).setup();
        // The main intent is read only after the splash screen's start-up has made the repository
        // return a non-null list.
        SignedIn.waitFor(() -> AskApplication.repository.answersWaitingForPrinting() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent that the splash screen started is what builds MainActivity, so the activity
        // gets the same extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // A device's window manager shows the main screen's window once it is up; Robolectric's leaves it hidden, and
        // the follow button's loader animation waits for it to show.
        main.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        main.mainBinding.bottomNavigation.setSelectedItemId(R.id.navigation_diagnostic);
        DiagnosticFragment list = (DiagnosticFragment) main.getSupportFragmentManager().findFragmentByTag("DIAGNOSTIC_FRAGMENT");
        // The list counts as loaded once a known nudge text is showing.
        SignedIn.waitFor(() -> texts(list.binding.listView).contains("Online orders rose 25% yesterday"));
        return list;
    }

    @Test
    public void aNudgeOpensInFullIsMarkedReadAndItsAreaIsUnfollowed() throws Exception {
        DiagnosticFragment list = insightsTab();
        // The West nudge must be listed and the East one must not.
        List<String> shown = texts(list.binding.listView);
        assertTrue(shown.contains("Revenue in West fell 18% last week"));
        assertTrue(!shown.contains("Revenue in East rose 9% last week"));

        // Opening the nudge must set its server document's status to "read". The wait also covers
        // the detail screen's alert wrapper being ready.
        row(list.binding.listView, "Revenue in West fell 18% last week").notificationRootLayout.performClick();
        ShowMoreDiagnosticFragment detail = (ShowMoreDiagnosticFragment) opened(list, "SHOW_MORE_DIAGNOSTIC_FRAGMENT");
        SignedIn.waitFor(() -> "read".equals(nudge("nudge-1").get("status")) && detail.getAlertWrapper() != null);
        assertEquals("Revenue in West fell 18% last week", detail.getBinding().subtitleText.getText().toString());
        // its header draws its answer's chart, West's revenue among the bars
        String chart = AskFragmentTest.renderedChart(detail.getBinding().headerLayout);
        assertTrue(chart, chart.contains("\"display\":\"West\"") && chart.contains("$18,376"));
        // its answer has data by region, so no empty state shows
        assertEquals(View.GONE, detail.getBinding().emptyLayout.getVisibility());
        // Goes back to the list before the manage screen is opened.
        list.getParentFragmentManager().popBackStackImmediate();

        list.binding.actionButton.performClick();
        ManageNudgesFragment manage = (ManageNudgesFragment) opened(list, "MANAGE_NUDGES_FRAGMENT");
        SignedIn.waitFor(() -> manage.getBinding() != null && texts(manage.getBinding().followingList).contains("Revenue by region"));
        // The count text "1/5" reads one followed area.
        assertEquals("1/5", manage.getBinding().countText.getText().toString());
        assertTrue(texts(manage.getBinding().unfollowingList).contains("Orders by channel"));

        // The first following row is the area shown as "Revenue by region".
        manage.getBinding().followingList.getChildAt(0).performClick();
        NudgesMoreInfoFragment area = (NudgesMoreInfoFragment) opened(list, "NUDGES_MORE_INFO_FRAGMENT");
        SignedIn.waitFor(() -> area.binding.nudgesList.getAdapter().getItemCount() >= 2);
        // The list first waits for at least two items, then scrolls to its end, and only then must
        // it hold exactly three.
        area.binding.nudgesList.scrollBy(0, 10_000);
        SignedIn.waitFor(() -> area.binding.nudgesList.getAdapter().getItemCount() == 3);
        assertEquals(3, area.binding.nudgesList.getAdapter().getItemCount());
        assertEquals("Unfollow", area.binding.headerActionText.getText().toString());
        area.binding.headerActionLayout.performClick();
        // Unfollowing must put the area's followId under "unfollow" and leave "follow" empty.
        SignedIn.waitFor(() -> follows("unfollow").contains("follow-revenue"));
        assertTrue(follows("follow").isEmpty());
        // once its loader has played the button offers to follow again, and following turns it back
        untilButtonReads(area, "Follow");
        area.binding.headerActionLayout.performClick();
        SignedIn.waitFor(() -> follows("follow").contains("follow-revenue"));
        untilButtonReads(area, "Unfollow");
    }

    /** Runs the main looper with its clock moving on (the loader's animation) until the area's button reads the text. */
    private static void untilButtonReads(NudgesMoreInfoFragment area, String text) throws InterruptedException {
        // Each check advances the main looper by 200 ms so the loader animation can finish, and
        // SignedIn.waitFor repeats until the label matches.
        SignedIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return text.equals(area.binding.headerActionText.getText().toString());
        });
        assertEquals(text, area.binding.headerActionText.getText().toString());
    }

    @Test
    public void aNudgesAreaIsFollowedFromItsDetailAndItsFollowUpQuestionIsAsked() throws Exception {
        DiagnosticFragment list = insightsTab();
        // This flow starts from the orders nudge rather than the West one.
        row(list.binding.listView, "Online orders rose 25% yesterday").notificationRootLayout.performClick();
        ShowMoreDiagnosticFragment orders = (ShowMoreDiagnosticFragment) opened(list, "SHOW_MORE_DIAGNOSTIC_FRAGMENT");
        SignedIn.waitFor(() -> orders.getAlertWrapper() != null);
        // moreInfo opens the nudge's area screen, which starts out unfollowed.
        orders.getBinding().moreInfo.performClick();
        NudgesMoreInfoFragment area = (NudgesMoreInfoFragment) opened(list, "NUDGES_MORE_INFO_FRAGMENT");
        SignedIn.waitFor(() -> area.getView() != null && area.binding.headerActionLayout.isEnabled());
        assertEquals("Orders by channel", area.binding.secondLabel.getText().toString());
        assertEquals("Follow", area.binding.headerActionText.getText().toString());
        area.binding.headerActionLayout.performClick();
        SignedIn.waitFor(() -> follows("follow").contains("follow-orders"));
        // The new follow is appended after the existing one, and order matters to this equality.
        assertEquals(List.of("follow-revenue", "follow-orders"), follows("follow"));
        // Two pops close the area screen and then the detail screen.
        list.getParentFragmentManager().popBackStackImmediate();
        list.getParentFragmentManager().popBackStackImmediate();

        row(list.binding.listView, "Revenue in West fell 18% last week").notificationRootLayout.performClick();
        // Both the detail fragment and its alert wrapper must be present before the panel's button
        // is used.
        SignedIn.waitFor(() -> list.getParentFragmentManager().findFragmentByTag("SHOW_MORE_DIAGNOSTIC_FRAGMENT") != null
                && ((ShowMoreDiagnosticFragment) list.getParentFragmentManager().findFragmentByTag("SHOW_MORE_DIAGNOSTIC_FRAGMENT")).getAlertWrapper() != null);
        ShowMoreDiagnosticFragment west = (ShowMoreDiagnosticFragment) list.getParentFragmentManager().findFragmentByTag("SHOW_MORE_DIAGNOSTIC_FRAGMENT");
        west.getBinding().analysisPanel.curatedAnalysisOpenBoBtn.performClick();
        DialogFragment choice = (DialogFragment) opened(list, "CuratedAnalysisBOSelectionDialog");
        SignedIn.waitFor(() -> choice.getView() != null);
        // Choosing a question in the dialog must move to the Ask tab and ask it.
        ExploreViewTest.find(choice.getView(), "Revenue in West by product last week").performClick();
        MainActivity main = (MainActivity) list.requireActivity();
        AskFragment ask = (AskFragment) main.getSupportFragmentManager().findFragmentByTag("ASK_FRAGMENT");
        // Waits until the first answer domain has its query.
        SignedIn.waitFor(() -> !ask.getAnswerDomains().isEmpty() && ask.getAnswerDomains().get(0).query != null);
        assertEquals("Revenue in West by product last week", main.getMainBinding().questionInput.getText().toString());
        assertEquals(R.id.navigation_ask, main.getMainBinding().bottomNavigation.getSelectedItemId());
        assertTrue(ask.getAnswerDomains().get(0).query.getLabel().contains("West"));
    }

    @Test
    public void swipingANudgeAndTappingDeleteRemovesIt() throws Exception {
        DiagnosticFragment list = insightsTab();
        RecyclerView listView = list.binding.listView;
        // The row's itemView supplies the coordinates for the gesture.
        View item = row(listView, "Online orders rose 25% yesterday").itemView;
        // Events use the vertical centre of the row inside the list.
        float y = item.getTop() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The finger goes down 20 px in from the row's right edge.
        listView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, item.getWidth() - 20, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 10 ms apart, each shift left by one twelfth of the row width. For a 1200
            // px row, x goes 1180, 1080, and so on to 180, and the UP lands at 20 after 110 ms.
            listView.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, item.getWidth() - 20 - i * item.getWidth() / 12f, y, 0));
        }
        listView.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, 20, y, 0));
        // One second of looper time lets the swipe settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A draw pass is run by hand, because nothing else draws the list here.
        listView.draw(new Canvas(Bitmap.createBitmap(listView.getWidth(), listView.getHeight(), Bitmap.Config.ARGB_8888)));
        Rect rect = new Rect();
        item.getGlobalVisibleRect(rect);
        int[] origin = new int[2];
        listView.getLocationInWindow(origin);
        long tap = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The tap is 10 px inside the list's right edge, at the row's centre y. It is built in
            // window terms and then offset back into the list's own coordinates.
            MotionEvent event = MotionEvent.obtain(tap, tap + 50, action, origin[0] + listView.getWidth() - 10, rect.centerY(), 0);
            event.offsetLocation(-origin[0], -origin[1]);
            listView.dispatchTouchEvent(event);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The confirmation dialog is reached through the fragment's getter rather than by tag.
        DeleteNudgesConfirmationDialog dialog = list.getDeleteDialog();
        dialog.binding.deleteButton.performClick();
        SignedIn.waitFor(() -> !texts(listView).contains("Online orders rose 25% yesterday"));
        // Deleting must mark nudge-2's document as cleared on the server, while the other nudge
        // stays listed.
        assertEquals(true, nudge("nudge-2").get("cleared"));
        assertTrue(texts(listView).contains("Revenue in West fell 18% last week"));
    }

    /**
     * Waits for the tag in the list's parent fragment manager, then returns that fragment.
     */
    private static Fragment opened(DiagnosticFragment list, String tag) throws InterruptedException {
        SignedIn.waitFor(() -> list.getParentFragmentManager().findFragmentByTag(tag) != null);
        return list.getParentFragmentManager().findFragmentByTag(tag);
    }

    /** The stand-in server's documents of the Sync Gateway database. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> documents(StandInServer server, String db) {
        try {
            // database is private, so it is opened up by reflection on each call.
            Method database = StandInServer.class.getDeclaredMethod("database", String.class);
            database.setAccessible(true);
            synchronized (server) { // the server replaces a document on its own thread
                // The copy gives callers a snapshot that the server thread cannot change while
                // they iterate.
                return new ArrayList<>((List<Map<String, Object>>) database.invoke(server, db));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> nudge(String id) {
        // get() throws NoSuchElementException when no document has the id.
        return documents(session.server, "notifications").stream().filter(d -> id.equals(d.get("_id"))).findFirst().get();
    }

    private List<Object> follows(String list) {
        return follows(session.server, list, "followId");
    }

    /** The followId (or other field) of each business area the user follows ("follow") or no longer does ("unfollow"). */
    @SuppressWarnings("unchecked")
    static List<Object> follows(StandInServer server, String list, String field) {
        // The first user-config document holds a "nudges" map with lists named "follow" and
        // "unfollow".
        Map<String, Object> nudges = (Map<String, Object>) documents(server, "user-config").get(0).get("nudges");
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> entry : (List<Map<String, Object>>) nudges.get(list)) {
            ids.add(entry.get(field));
        }
        return ids;
    }

    /**
     * Only attached children are searched, so the row must currently be laid out.
     */
    private static DiagnosticViewHolder row(RecyclerView listView, String text) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = listView.getChildViewHolder(listView.getChildAt(i));
            if (holder instanceof DiagnosticViewHolder
                    && ((DiagnosticViewHolder) holder).notificationTextView.getText().toString().equals(text)) {
                return (DiagnosticViewHolder) holder;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Collects texts depth-first. A TextView contributes its text only when it is VISIBLE, but a
     * ViewGroup's children are walked whatever the group's own visibility.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
