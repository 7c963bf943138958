package ai.cuddle;

import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.activities.LoginActivity;
import ai.cuddle.databinding.ActivityLoginBinding;
import ai.cuddle.stubs.StandInServer;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user does, from its launcher activity with its own application class, against
 * the stand-in server: follows each activity the app opens, letting the main looper run, then prints
 * the activity that shows and the texts on its screen, and writes a PNG of the screen.
 * Run it with the README's start command (mvn test -Dtest=AppStart). With -Dsift.signin=e-mail:password
 * it signs in on the sign-in screen as a user does, so the app saves its session and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The default port 8765 is also the one AskApplicationTest expects in the app's base URL.
        StandInServer server = new StandInServer(Integer.getInteger("sift.server.port", 8765));
        server.start();
        // The server stops even when a step throws.
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity shown = follow(launch);
            String account = System.getProperty("sift.signin");
            if (account != null && shown instanceof LoginActivity) {
                shown = signIn((LoginActivity) shown, account.split(":", 2));
            }
            System.out.println("Activity shown: " + shown.getClass().getName());
            System.out.println("Texts on screen: " + texts(shown.getWindow().getDecorView()));
            File png = new File(System.getProperty("sift.screenshot", "target/start.png")).getAbsoluteFile();
            screenshot(shown, png);
            System.out.println("Screenshot: " + png);
        } finally {
            server.stop();
        }
    }

    /** Starts the activity of the intent, and the ones it opens in turn, till one stays. */
    static Activity follow(Intent intent) throws ClassNotFoundException {
        Activity activity = null;
        while (intent != null) {
            // A component is always set here, because nextAppActivity passes over intents that
            // lack one.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("Started: " + type.getName());
            // Six seconds of looper time run posted and delayed work, such as timers that open the
            // next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            // The loop ends once an activity starts no other activity of the app.
            intent = nextAppActivity();
        }
        return activity;
    }

    /** The next activity of the app that was started; intents for other apps are printed and passed over. */
    static Intent nextAppActivity() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            System.out.println("Asked the system for: " + next.getAction());
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /** Types the e-mail and password into the sign-in screen, taps sign in (the first project, when the account
     * has several) and follows where it goes. */
    static Activity signIn(LoginActivity login, String[] account) throws Exception {
        ActivityLoginBinding binding = login.getBinding();
        binding.emailInput.getPasswordEditTextView().setText(account[0]);
        binding.passwordInput.getPasswordEditTextView().setText(account[1]);
        binding.primaryButton.performClick();
        System.out.println("Signing in as " + account[0]);
        Intent next = null;
        // Up to 100 rounds of 100 ms is about 10 s of real time, which lets replies from
        // background threads arrive before the looper idles.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = nextAppActivity();
            // Shown when the account has several projects; the first one is always chosen.
            if (next == null && !login.isFinishing() && SignedIn.projectChoice(login) != null) {
                System.out.println("Choosing the first project");
                SignedIn.chooseProject(login, 0);
            }
        }
        // When sign-in opens nothing, the sign-in screen itself is reported.
        return next == null ? login : follow(next);
    }

    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // A hidden view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero size, so an unlaid-out view still gets a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
