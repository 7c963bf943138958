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
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwner;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11, auto analysis: the Account tab opens the list of the user's analyses with their counts. */
@RunWith(RobolectricTestRunner.class)
public class AutoAnalysisListFragmentTest {

    @Rule
    public final SignedIn session = new SignedIn();

    private View compose;

    @Test
    public void theAccountTabOpensTheAnalysesWithTheirCounts() throws Exception {
        MainActivity main = session.mainScreen();
        main.mainBinding.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().findFragmentByTag("PROFILE_FRAGMENT");
        SignedIn.waitFor(() -> profile.binding.sixthRowLayout.getVisibility() == View.VISIBLE);
        profile.binding.sixthRowLayout.performClick();
        waitFor(() -> main.getAutoAnalysisListFragment() != null && main.getAutoAnalysisListFragment().getBinding() != null);
        AutoAnalysisListFragment list = main.getAutoAnalysisListFragment();
        compose = list.getBinding().composeView;
        waitFor(() -> texts().contains("All (10)") && list.viewModel.getAnalysisItemsView().getValue() != null);
        assertTrue(texts().contains("Unread (6)"));
        assertEquals(8, list.viewModel.getAnalysisItemsView().getValue().size());
        assertEquals("Freight cost by carrier", list.viewModel.getAnalysisItemsView().getValue().get(0).getTitle());
    }

    private void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
        }
    }

    private static void idle() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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
}
