/*
 * Gathers many small callbacks into one enum that implements RxJava Consumer and Function,
 * Stream-API Function, Predicate and ToIntFunction, and Lottie's SimpleLottieValueCallback, so
 * each constant can be handed to whichever of those APIs expects it. Each constant overrides one
 * method, and the enum-level bodies at the end serve every other interface. A constant used
 * through an interface it does not override therefore runs the default. The constants fall into
 * error consumers that log, forward or just cast a Throwable; predicates over AnswerDomain;
 * mappers that wrap a value in a single-item Observable; and Lottie colour-filter providers.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.common.couchbase.model.Response
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.follow.ManageNudgesOverflowMenu
import ai.cuddle.models.forceupdate.AppVersion
import ai.cuddle.utils.Utility
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.annimon.stream.function.Function
import com.annimon.stream.function.Predicate
import com.annimon.stream.function.ToIntFunction
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.observable.ObservableJust

/**
 * kind equals each constant's position, 0 through 29; the interface the caller uses decides which
 * body runs.
 */
public enum class FunctionalCallbacks private constructor(
    private val kind: Int,
) : Consumer<Any>, Function<Any, Any>, io.reactivex.functions.Function<Any, Any>, Predicate<Any>,
    SimpleLottieValueCallback<Any>, ToIntFunction<Any> {

    /**
     * The cast throws ClassCastException for a non-Throwable, and the warning text is fixed rather
     * than taken from the error.
     */
    ASK_PILLS_ERROR(0) {
        public override fun accept(o: Any) {
            val throwable = o as Throwable
            LoggerUtility.logWarning("", "Failed to load More pills")
        }

    },
    /**
     * Maps a Map entry to its key; the cast fails if the key is null or not a String.
     */
    DIAGNOSTIC_PILL_KEY(1) {
        public override fun apply(o: Any): Any {
            val entry = o as Map.Entry<*, *>
            return entry.key as String
        }
    },
    SHOW_MORE_PILLS_ERROR(2) {
        public override fun accept(o: Any) {
            val throwable = (o as Throwable)
            LoggerUtility.logWarning("", "Failed to load More pills")
        }
    },
    /**
     * Consumes the error without logging, but still casts, so a non-Throwable item throws.
     */
    UPDATE_TRACKS_ERROR(3) {
        public override fun accept(o: Any) {
            val throwable = o as Throwable
        }
    },
    /**
     * Hands the error to ManageNudgesOverflowMenu instead of logging it here.
     */
    CAN_FOLLOW_ERROR(4) {
        public override fun accept(o: Any) {
            ManageNudgesOverflowMenu.onCanFollowApiError(o as Throwable)
        }
    },
    /**
     * localizedMessage may be null, in which case concatenation appends the text null.
     */
    SUGGESTED_QUESTIONS_ERROR(5) {
        public override fun accept(o: Any) {
            LoggerUtility.logWarning(
                "", "Error fetching suggested questions " +
                        (o as Throwable).localizedMessage
            )
        }
    },
    /**
     * Wraps o in RxJava's single-value Observable, so a flatMap using this emits o once and
     * completes.
     */
    JUST_OBSERVABLE(6) {
        public override fun apply(o: Any): Any {
            return ObservableJust(o)
        }
    },
    ANSWER_MISSING_RESPONSE(
        7
    ) {
        // Because && binds tighter than ||, this is true for a 200 with a response, or whenever
        // latestAnswer is set; e.g. response null, code 500, latestAnswer present gives true.
        public override fun test(o: Any): Boolean {
            val answerDomain = o as AnswerDomain
            return answerDomain.response != null && answerDomain.resultCode == 200 || answerDomain.latestAnswer != null
        }
    },
    ANSWER_HAS_ERROR(
        8
    ) {
        public override fun test(o: Any): Boolean {
            return (o as AnswerDomain).error != null
        }
    },
    ANSWER_NO_CONTENT(
        9
    ) {
        public override fun test(o: Any): Boolean {
            val answerDomain = o as AnswerDomain
            // By De Morgan this equals latestAnswer == null && resultCode == 204: a 204 with no
            // latest answer gives true, a 204 with one gives false.
            return !(answerDomain.latestAnswer != null || answerDomain.resultCode != 204)
        }
    },
    ANSWER_RESPONSE_OK(
        10
    ) {
        public override fun test(o: Any): Boolean {
            val answerDomain = o as AnswerDomain
            // Needs both a non-null response and code 200; a 200 with a null response gives false.
            return answerDomain.response != null && answerDomain.resultCode == 200
        }
    },
    ANSWER_ERROR_CHECK(
        11
    ) {
        public override fun test(o: Any): Boolean {
            return (o as AnswerDomain).error != null
        }
    },
    ANSWER_NO_DOCUMENT_ID(
        12
    ) {
        public override fun test(o: Any): Boolean {
            return (o as AnswerDomain).documentId == null
        }
    },
    /**
     * After the cast Kotlin smart-casts o to AnswerDomain, so o.resultCode needs no second cast.
     */
    ANSWER_RESPONSE_VALID_13(
        13
    ) {
        public override fun test(o: Any): Boolean {
            return (o as AnswerDomain).response != null && o.resultCode == 200
        }
    },
    /**
     * Returns true when error is set, the same test as ANSWER_HAS_ERROR and the enum-level
     * default.
     */
    ANSWER_ERROR_FREE_14(
        14
    ) {
        public override fun test(o: Any): Boolean {
            return (o as AnswerDomain).error != null
        }
    },
    FOLLOW_UP_EXPLORABLE_ERROR(
        15
    ) {
        public override fun accept(o: Any) {
            LoggerUtility.logWarning(
                "ShowMoreDiagnosticsPresenter",
                "Exception in checking is follow up query explorable " + (o as Throwable).localizedMessage
            )
        }
    },
    ANSWER_RESPONSE_VALID_16(
        16
    ) {
        public override fun test(o: Any): Boolean {
            return (o as AnswerDomain).response != null && o.resultCode == 200
        }
    },
    ANSWER_ERROR_FREE_17(
        17
    ) {
        public override fun test(o: Any): Boolean {
            return (o as AnswerDomain).error != null
        }
    },
    ANSWER_NO_DOCUMENT_ID_18(
        18
    ) {
        public override fun test(o: Any): Boolean {
            return (o as AnswerDomain).documentId == null
        }
    },
    ANSWER_RESPONSE_VALID_19(
        19
    ) {
        public override fun test(o: Any): Boolean {
            return (o as AnswerDomain).response != null && o.resultCode == 200
        }
    },
    ANSWER_ERROR_FREE_20(
        20
    ) {
        public override fun test(o: Any): Boolean {
            return (o as AnswerDomain).error != null
        }
    },
    /**
     * SRC_ATOP keeps the animation layer's alpha and paints it with the text05 token colour; the
     * !! throws if getTokens2 returns null.
     */
    BUTTON_TEXT_COLOR_FILTER(
        21
    ) {
        public override fun getValue(frameInfo: LottieFrameInfo<Any>): Any {
            return PorterDuffColorFilter(
                Utility.parseColor(
                    AskApplication.getTokens2()!!.text05
                ), PorterDuff.Mode.SRC_ATOP
            )
        }
    },
    LOADER_COLOR_FILTER(
        22
    ) {
        // Uses a safe call, so a missing token set passes null to Utility.parseColor rather than
        // throwing here.
        public override fun getValue(frameInfo: LottieFrameInfo<Any>): Any {
            return PorterDuffColorFilter(
                Utility.parseColor(
                    AskApplication.getTokens2()?.uiInteractive
                ), PorterDuff.Mode.SRC_ATOP
            )
        }
    },
    ADD_TO_TRACK_ERROR(
        23
    ) {
        public override fun accept(o: Any) {
            var throwable = o as Throwable
        }
    },
    RENAME_TRACKBOARD_ERROR(
        24
    ) {
        public override fun accept(o: Any) {
            val throwable = o as Throwable
        }
    },
    DELETE_TRACKBOARD_ERROR(
        25
    ) {
        public override fun accept(o: Any) {
            var throwable = o as Throwable
        }
    },
    /**
     * Casts the item to the couchbase-model Response and does nothing more with it.
     */
    SHARE_RESPONSE_HANDLER(
        26
    ) {
        public override fun accept(o: Any) {
            val response = o as Response
        }
    },
    EMPTY_ERROR_HANDLER(27) {
        public override fun accept(o: Any) {
            val throwable: Throwable = o as Throwable
        }
    },
    REMOVE_FROM_TRACK_ERROR(
        28,
    ) {
        public override fun accept(o: Any) {
            val throwable = o as Throwable
        }
    },
    PASS_THROUGH_ERROR(
        29,
    ) {
        // Same single-item Observable wrap as JUST_OBSERVABLE and the default apply.
        public override fun apply(o: Any): Any {
            return ObservableJust(o);
        }
    };

    /**
     * Default consumer: ignores the item without casting it, so it accepts any type.
     */
    public override fun accept(o: Any) {
    }

    /**
     * Default mapper: every constant used as a function wraps its input this way, except
     * DIAGNOSTIC_PILL_KEY.
     */
    public override fun apply(o: Any): Any {
        return ObservableJust(o)
    }

    /**
     * Default predicate: true when the AnswerDomain carries an error; the cast throws for any
     * other type.
     */
    public override fun test(o: Any): Boolean {
        return (o as AnswerDomain).error != null
    }

    /**
     * No constant overrides this, so all of them parse AppVersion.version as a base-10 int, e.g.
     * "42" gives 42; a null version throws at !!, a non-numeric one throws NumberFormatException.
     */
    public override fun applyAsInt(o: Any?): Int {
        return Integer.parseInt(((o as AppVersion).version)!!)
    }

    /**
     * Default Lottie callback, identical to LOADER_COLOR_FILTER.
     */
    public override fun getValue(frameInfo: LottieFrameInfo<Any>): Any {
        return PorterDuffColorFilter(
            Utility.parseColor(
                AskApplication.getTokens2()?.uiInteractive
            ), PorterDuff.Mode.SRC_ATOP
        )
    }

    companion object {
        @JvmField
        val TRACK_UPDATE_ERROR = UPDATE_TRACKS_ERROR
    }
}
