package ai.cuddle;

import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.activities.LoginActivity;
import ai.cuddle.databinding.ActivityLoginBinding;
import ai.cuddle.fragments.ProjectSelectionDialogLoginFragment;
import ai.cuddle.sift.activities.CuddleLoginActivity;
import ai.cuddle.sift.activities.MainActivity;
import ai.cuddle.stubs.StandInServer;
import ai.cuddle.sift.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test rule: the stand-in server on a free port, the app pointed at it (sift.server.url, sift.sync.url), and the user's way
 * into the app: signing in on the sign-in screen, then the main screen it opens.
 */
public class SignedIn extends ExternalResource {

    public StandInServer server;
    private ActivityController<MainActivity> main;

    @Override
    protected void before() throws Exception {
        server = new StandInServer(0);
        server.start();
        System.setProperty("sift.server.url", "http://127.0.0.1:" + server.getPort() + "/");
        System.setProperty("sift.sync.url", "http://127.0.0.1:" + server.getPort() + "/");
        System.setProperty("sift.autosuggest.url", server.getAutosuggestUrl());
        // The app's Room database outlives a test's application in this JVM: each test starts with no answer downloaded, as a new install
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> AskApplication.repository.clearAnswers(done));
    }

    @Override
    protected void after() {
        if (main != null) {
            // Closes the main screen, so its fragments leave the event bus before the next test's screen starts.
            main.pause().stop().destroy();
        }
        System.clearProperty("sift.server.url");
        System.clearProperty("sift.sync.url");
        System.clearProperty("sift.autosuggest.url");
        server.stop();
    }

    /** Runs the main looper (and lets the app's background work run) until the condition holds or 10 s pass. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in on the sign-in screen and waits for the server's answer; returns the screen. */
    public static LoginActivity signIn(String email, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(CuddleLoginActivity.class).setup().get();
        ActivityLoginBinding binding = login.getBinding();
        binding.emailInput.getPasswordEditTextView().setText(email);
        binding.passwordInput.getPasswordEditTextView().setText(password);
        binding.primaryButton.performClick();
        waitFor(() -> login.isFinishing() || binding.hintText.getVisibility() == View.VISIBLE || projectChoice(login) != null);
        if (projectChoice(login) != null) {
            chooseProject(login, 0);
        }
        return login;
    }

    /** The project choice the sign-in screen shows when the account has several projects, or null. */
    public static ProjectSelectionDialogLoginFragment projectChoice(LoginActivity login) {
        return (ProjectSelectionDialogLoginFragment) login.getSupportFragmentManager().findFragmentByTag("PROJECT_SELECTION_DIALOG");
    }

    /** Taps the project at the index in the project choice, and waits for the sign-in screen to close. */
    public static void chooseProject(LoginActivity login, int index) throws InterruptedException {
        RecyclerView list = projectChoice(login).getBinding().listView;
        waitFor(() -> list.getChildCount() > index);
        list.getChildAt(index).performClick();
        waitFor(login::isFinishing);
    }

    /** Taps the option of the open answer options sheet, once the sheet has checked whether the answer can be followed. */
    public static void chooseAnswerOption(FragmentActivity screen, String option) throws InterruptedException {
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("ANSWER_OPTIONS") != null
                && screen.getSupportFragmentManager().findFragmentByTag("ANSWER_OPTIONS").getView() != null);
        RecyclerView list = screen.getSupportFragmentManager().findFragmentByTag("ANSWER_OPTIONS").getView().findViewById(R.id.list);
        waitFor(() -> list.getChildCount() == 2 && list.getChildAt(0).findViewById(R.id.subtitle).getVisibility() == View.VISIBLE);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (option.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.text)).getText())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** Whether the screen shows the text (a snackbar's, say). */
    public static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Signs in as the demo user and starts the main screen the sign-in screen opens. */
    public MainActivity mainScreen() throws InterruptedException {
        signIn("demo@cuddle.ai", "demo1234");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        return main.get();
    }

    /** Turns the main screen: the system re-creates it and the fragments it shows. */
    public MainActivity turnMainScreen() {
        main.recreate();
        return main.get();
    }
}
