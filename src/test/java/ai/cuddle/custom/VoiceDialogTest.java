package ai.cuddle.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.cuddle.SignedIn;
import ai.cuddle.fragments.AskFragment;
import ai.cuddle.sift.R;
import ai.cuddle.sift.activities.CuddleLoginActivity;
import ai.cuddle.sift.activities.MainActivity;
import ai.cuddle.sift.appwidget.VoiceWidget;
import ai.cuddle.stubs.StandInServer;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowBuild;

/**
 * Job 8, ask by voice: the microphone button, or the voice widget, opens the voice dialog; the question spoken
 * into the microphone is recorded, recognised by the speech service and asked: its answer card shows. The speech
 * service's key is the one the main screen saves from the app's configuration after the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceDialogTest {
    private static final String QUESTION = "Top 5 regions by revenue";

    @Rule
    public final SignedIn session = new SignedIn();

    @Before
    public void microphoneAndSpeechService() {
        // The rule's before() runs ahead of @Before methods, so the server and its port already
        // exist.
        System.setProperty("sift.speech.url", "http://127.0.0.1:" + session.server.getPort() + "/");
        // A device that records the question itself and posts it (the Speech SDK is for ARM devices)
        ShadowBuild.setSupportedAbis(new String[] {"x86_64"});
        // The default question for each test. Some tests replace it with another Speaker.
        ShadowAudioRecord.setSource(new Speaker(QUESTION));
    }

    @After
    public void tearDown() {
        System.clearProperty("sift.speech.url");
    }

    @Test
    public void theMicrophoneButtonAsksTheSpokenQuestion() throws Exception {
        // A sound the service hears no words in, then a pause longer than the first recording: the dialog listens again.
        ShadowAudioRecord.setSource(new Speaker("\u0080" + "\0".repeat(250) + QUESTION));
        MainActivity main = session.mainScreen();
        main.mainBinding.voiceButton.performClick();
        assertAsked(main);
    }

    @Test
    public void aQuestionSpokenInAWaveSwingingBothWaysIsAsked() throws Exception {
        // A real voice swings above and below silence: its loudness is the size of its samples, not their sum.
        ShadowAudioRecord.setSource(new Speaker(QUESTION, true));
        MainActivity main = session.mainScreen();
        main.mainBinding.voiceButton.performClick();
        assertAsked(main);
    }

    @Test
    public void theVoiceWidgetOpensTheVoiceQuestion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Placed while signed out, the widget opens the sign-in; the main screen the sign-in opens refreshes it.
        int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(VoiceWidget.class, R.layout.voice_widget);
        // Nothing is signed in yet.
        assertEquals(CuddleLoginActivity.class.getName(), tapWidget(app, widget).getComponent().getClassName());
        session.mainScreen();
        // The widget was refreshed by the main screen, so it now opens that screen with the voice
        // action.
        Intent voice = tapWidget(app, widget);
        assertEquals(MainActivity.class.getName(), voice.getComponent().getClassName());
        assertAsked(Robolectric.buildActivity(MainActivity.class, voice).setup().get());
    }

    @Test
    public void withNoSpeechServiceKeySavedTheDialogSaysTheQuestionWasNotCaught() throws Exception {
        // The app's configuration hands out no speech service key, so the main screen saves none
        Field data = StandInServer.class.getDeclaredField("data");
        data.setAccessible(true);
        ((Map<?, ?>) ((Map<?, ?>) data.get(session.server)).get("configuration")).remove("voiceSubscriptionKey");
        MainActivity main = session.mainScreen();
        main.mainBinding.voiceButton.performClick();
        // Lets the dialog fragment be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        VoiceDialog dialog = (VoiceDialog) main.getSupportFragmentManager().findFragmentByTag("VOICE_DIALOG");
        String error = main.getString(R.string.VOICE_DIALOG_ERROR);
        listenUntil(() -> error.contentEquals(dialog.binding.listening.getText()));
        assertEquals(error, dialog.binding.listening.getText().toString());
    }

    private static Intent tapWidget(Application app, int widget) {
        shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget).findViewById(R.id.appwidget_text).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // The extra tells the main screen to open the voice dialog.
        assertEquals("WIDGET_ACTION_VOICE", next.getStringExtra("WIDGET"));
        return next;
    }

    /** Lets the microphone run in real time, the main looper's clock with it, until done (30 s at most). */
    private static void listenUntil(BooleanSupplier done) throws InterruptedException {
        // At most 600 rounds of 50 ms, which is the 30 s. The looper's clock moves with real time,
        // so the dialog's timers fire as the microphone is read.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void assertAsked(MainActivity main) throws InterruptedException {
        // The voice dialog is added by a posted transaction.
        shadowOf(Looper.getMainLooper()).idle();
        VoiceDialog dialog = (VoiceDialog) main.getSupportFragmentManager().findFragmentByTag("VOICE_DIALOG");
        listenUntil(() -> QUESTION.equals(main.mainBinding.questionInput.getText().toString()));
        // The dialog shows the recognised text.
        assertEquals(QUESTION, dialog.binding.textView27.getText().toString());
        assertEquals(QUESTION, main.mainBinding.questionInput.getText().toString());

        RecyclerView cards = ((AskFragment) main.getSupportFragmentManager().findFragmentByTag("ASK_FRAGMENT"))
                .getBinding().recyclerView;
        SignedIn.waitFor(() -> cards.getChildCount() > 0 && cards.getChildAt(0).findViewById(R.id.answerTitle) != null
                && ((TextView) cards.getChildAt(0).findViewById(R.id.answerTitle)).length() > 0);
        String title = ((TextView) cards.getChildAt(0).findViewById(R.id.answerTitle)).getText().toString();
        assertTrue(title, title.startsWith("Revenue by Region"));
    }

    /** The microphone, in real time: each character spoken as a run of loud samples, then the room's noise ('\0' a quiet one). */
    static final class Speaker implements ShadowAudioRecord.AudioRecordSource {
        private final short[] voice;
        private int at;

        Speaker(String words) {
            this(words, false);
        }

        /** swinging: every other sample is the same size below silence, as in a real sound wave. */
        Speaker(String words, boolean swinging) {
            // 1,100 samples for each character, about 25 ms at 44,100 samples a second.
            voice = new short[words.length() * 1100];
            for (int i = 0; i < voice.length; i++) {
                voice[i] = (short) (i % 1100 < 1000 ? Math.max(5, words.charAt(i / 1100) << 8) : 5);
                if (swinging && i % 2 == 1) {
                    // Each pair of samples then sums to zero, so only their size marks the sound
                    // as loud.
                    voice[i] = (short) -voice[i];
                }
            }
        }

        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            for (int i = 0; i < size; i++) {
                // After the words, the room stays quiet at 5 without end.
                data[offset + i] = at < voice.length ? voice[at++] : 5;
            }
            try {
                // Paces the reads in real time. 4,410 samples take 100 ms.
                Thread.sleep(size * 1000L / 44100);
            } catch (InterruptedException e) {
                // Keeps the interrupt for the recording thread to see.
                Thread.currentThread().interrupt();
            }
            return size;
        }
    }
}
