package ai.cuddle.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.SignedIn;
import ai.cuddle.sift.R;
import ai.cuddle.sift.activities.MainActivity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

/** Job 11, auto analysis: the Account tab opens the list; a status chip, a search, an analysis opened. */
@RunWith(RobolectricTestRunner.class)
public class AutoAnalysisListFragmentTest {

    @Rule
    public final SignedIn session = new SignedIn();

    private View compose;

    @Test
    public void theListFiltersByStatusSearchesAndOpensAnAnalysis() throws Exception {
        MainActivity main = session.mainScreen();
        main.mainBinding.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().findFragmentByTag("PROFILE_FRAGMENT");
        SignedIn.waitFor(() -> profile.binding.sixthRowLayout.getVisibility() == View.VISIBLE);
        profile.binding.sixthRowLayout.performClick();
        waitFor(() -> main.getAutoAnalysisListFragment() != null && main.getAutoAnalysisListFragment().getBinding() != null);
        AutoAnalysisListFragment list = main.getAutoAnalysisListFragment();
        compose = list.getBinding().composeView;
        waitFor(() -> texts().contains("Freight cost by carrier"));
        assertTrue(texts().contains("All (10)"));

        click("Failed");
        waitFor(() -> !texts().contains("Inventory turns by store"));
        assertTrue(texts().contains("Churn of enterprise customers") && texts().contains("Freight cost by carrier"));

        click("All (10)");
        click("Search");
        SemanticsNode field = find(root(), node -> node.getConfig().contains(SemanticsActions.INSTANCE.getSetText()));
        ((Function1<AnnotatedString, Boolean>) action(field, SemanticsActions.INSTANCE.getSetText()).getAction())
                .invoke(new AnnotatedString("revenue", new ArrayList<>(), new ArrayList<>()));
        idle();
        ((Function0<Boolean>) action(find(root(), node -> node.getId() == field.getId()),
                SemanticsActions.INSTANCE.getOnImeAction()).getAction()).invoke();
        waitFor(() -> !texts().contains("Freight cost by carrier"));
        assertTrue(texts().contains("Why did revenue fall in West?"));

        click("Why did revenue fall in West?");
        waitFor(() -> list.getBinding().webView.getVisibility() == View.VISIBLE);
        String page = shadowOf(list.getBinding().webView).getLastLoadedUrl();
        assertTrue(page.endsWith("/embed/analysis/mobile/index.html"));
        try (java.io.InputStream in = new java.net.URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("function renderAnalysis"));
        }
    }

    private void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
        }
    }

    /** Lets the app's work run, then lays the list out again (Robolectric runs no layout pass for it). */
    private void idle() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        if (compose != null) {
            ((ViewGroup) compose).getChildAt(0).requestLayout();
            compose.measure(View.MeasureSpec.makeMeasureSpec(compose.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(compose.getHeight(), View.MeasureSpec.EXACTLY));
            compose.layout(compose.getLeft(), compose.getTop(), compose.getRight(), compose.getBottom());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private SemanticsNode root() {
        try {
            View owner = ((ViewGroup) compose).getChildAt(0);
            return ((SemanticsOwner) owner.getClass().getMethod("getSemanticsOwner").invoke(owner)).getUnmergedRootSemanticsNode();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(root(), texts);
        return texts;
    }

    private static void collect(SemanticsNode node, List<String> texts) {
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
