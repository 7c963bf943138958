/*
 * Runs the onboarding flow on a signed-in main screen in a single test. It dismisses the welcome
 * dialog found by tag, waits for the Ask tab's two suggestion groups and two guides, and taps the
 * first question of the first group. It then checks the onboarding flags OnboardingHelper reads
 * before and after an autosuggest entry is taken. A second MainActivity built at the end checks
 * that the welcome is not added again.
 */
package ai.cuddle.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ai.cuddle.SignedIn;
import ai.cuddle.databinding.OnboardingQuestionHorizontalListItemBinding;
import ai.cuddle.databinding.OnboardingQuestionsListItemBinding;
import ai.cuddle.fragments.AskFragment;
import ai.cuddle.models.onboarding.OnboardingHelper;
import ai.cuddle.sift.R;
import ai.cuddle.sift.activities.MainActivity;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 14, onboarding: the welcome screen shows once after the first sign-in; the Ask tab then offers the
 * project's first questions and its guides, and a tap on a first question asks it; an onboarding gone through is kept
 * in the user's config on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenOnboardingDialogTest {

    @Rule
    public final SignedIn session = new SignedIn();

    @Test
    public void theWelcomeShowsOnceThenTheAskTabOffersFirstQuestionsAndGuides() throws Exception {
        MainActivity main = session.mainScreen();
        FragmentManager fragments = main.getSupportFragmentManager();
        FullScreenOnboardingDialog welcome = (FullScreenOnboardingDialog) fragments.findFragmentByTag("fullscreenonboarding");
        // The dialog's binding field is read directly; if no fragment was added under
        // "fullscreenonboarding" at sign-in, welcome is null and this line throws.
        assertEquals(main.getString(R.string.WELCOME_SCREEN_MESSAGE), welcome.binding.onboardingMessage.getText().toString());
        welcome.binding.onboardingButton.performClick();
        // The dialog's removal does not happen within the click, so the wait comes before
        // assertNull.
        SignedIn.waitFor(() -> fragments.findFragmentByTag("fullscreenonboarding") == null);
        assertNull(fragments.findFragmentByTag("fullscreenonboarding"));

        AskFragment ask = (AskFragment) fragments.findFragmentByTag("ASK_FRAGMENT");
        RecyclerView groups = ask.getBinding().suggestionsRecyclerView;
        ViewGroup guides = ask.getBinding().guidePanel.findViewById(R.id.guidesListView);
        // Both lists fill from server responses, so the wait requires both counts before any child
        // is bound.
        SignedIn.waitFor(() -> groups.getChildCount() == 2 && guides.getChildCount() == 2);
        // bind wraps an existing row view without inflating it, giving typed access to the group's
        // title and to its nested horizontal question list.
        OnboardingQuestionsListItemBinding sales = OnboardingQuestionsListItemBinding.bind(groups.getChildAt(0));
        assertEquals("Sales performance", sales.onboardingTitleText.getText().toString());
        assertEquals("Getting started with Sift",
                ((TextView) guides.getChildAt(0).findViewById(R.id.titleText)).getText().toString());

        OnboardingQuestionHorizontalListItemBinding first = OnboardingQuestionHorizontalListItemBinding.bind(
                sales.onboardingQuestionList.getChildAt(0));
        assertEquals("Top 5 regions by revenue", first.cuddleQuestionsCard.getText().toString());
        first.cuddleQuestionsCard.performClick();
        // This is checked right after the click, so putting the question into the main box has to
        // happen within the click itself.
        assertEquals("Top 5 regions by revenue", main.mainBinding.questionInput.getText().toString());

        // The onboardings the user's config holds are set; taking an autosuggest entry goes through the autosuggest
        // onboarding: the server keeps it in the user's config, and the flag comes back with the config.
        SignedIn.waitFor(() -> OnboardingHelper.INSTANCE.checkIfOnboardingSet(OnboardingHelper.INSTANCE.getAUTO_ANALYSIS()));
        assertTrue(OnboardingHelper.INSTANCE.checkIfOnboardingSet(OnboardingHelper.INSTANCE.getAUTO_ANALYSIS()));
        // AUTO_SUGGEST has to start unset for its later change to show that taking a suggestion
        // set it.
        assertFalse(OnboardingHelper.INSTANCE.checkIfOnboardingSet(OnboardingHelper.INSTANCE.getAUTO_SUGGEST()));
        main.mainBinding.questionInput.requestFocus();
        main.mainBinding.questionInput.setText("profit by reg");
        // Focus, text and a cursor at the end are set as typing would leave them, before
        // suggestions are awaited.
        main.mainBinding.questionInput.setSelection(main.mainBinding.questionInput.length());
        RecyclerView suggestions = ask.getBinding().searchSuggestionView;
        SignedIn.waitFor(() -> suggestions.getChildCount() > 0);
        suggestions.getChildAt(0).performClick();
        SignedIn.waitFor(() -> OnboardingHelper.INSTANCE.checkIfOnboardingSet(OnboardingHelper.INSTANCE.getAUTO_SUGGEST()));
        assertTrue(OnboardingHelper.INSTANCE.checkIfOnboardingSet(OnboardingHelper.INSTANCE.getAUTO_SUGGEST()));

        // A fresh activity for the same signed-in user checks the show-once rule: no fragment is
        // added under "fullscreenonboarding" this time.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(next.getSupportFragmentManager().findFragmentByTag("fullscreenonboarding"));
    }
}
