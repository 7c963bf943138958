/*
 * Bundles many small callbacks into one class, where the index given at construction picks the
 * behaviour. accept serves both the RxJava and the Stream-library Consumer interfaces, and mostly
 * logs a Throwable's message or does nothing. test acts as a Predicate over PreferredType values.
 * onComplete handles a Play services string Task whatever the index is. The companion holds shared
 * instances that callers pass around, each fixed to one index, so the branch a caller reaches
 * depends only on which field it picked.
 */
package ai.cuddle

import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.answer.visualization.PreferredType
import ai.cuddle.models.user.info.Trackboard
import ai.cuddle.sift.R
import ai.cuddle.utils.WidgetUtil

import com.annimon.stream.function.Predicate
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.mixpanel.android.mpmetrics.MixpanelAPI

import io.reactivex.functions.Consumer

/**
 * The index is the only state; it is fixed at construction and read on every call, so one instance
 * can be handed to any number of subscribers.
 */
class MultiCallbackHandler(val index: Int) : Consumer<Any?>, Predicate<Any>, OnCompleteListener<String>,
    com.annimon.stream.function.Consumer<Any?> {

    /**
     * The index, not the field name, decides behaviour: NUDGES_INFO_ERROR (27) logs while
     * FOLLOW_RESPONSE (25) does nothing. DEFAULT_HANDLER (29) and CHANGE_DEVICE_ID_CALLBACK (30)
     * have no branch of their own in accept, so they fall to its else case.
     */
    companion object{
        @JvmField val CHECK_FOLLOW_ERROR = MultiCallbackHandler(0)
        @JvmField val PRINT_ERROR = MultiCallbackHandler(1)
        @JvmField val UNFOLLOW_ERROR = MultiCallbackHandler(2)
        @JvmField val PREFERRED_TYPE_FILTER_3 = MultiCallbackHandler(3)
        @JvmField val PREFERRED_TYPE_FILTER_4 = MultiCallbackHandler(4)
        @JvmField val PREFERRED_TYPE_FILTER_5 = MultiCallbackHandler(5)
        @JvmField val PREFERRED_TYPE_FILTER_6 = MultiCallbackHandler(6)
        @JvmField val PREFERRED_TYPE_FILTER_7 = MultiCallbackHandler(7)
        @JvmField val PREFERRED_TYPE_FILTER_8 = MultiCallbackHandler(8)
        @JvmField val PREFERRED_TYPE_FILTER_9 = MultiCallbackHandler(9)
        @JvmField val FIREBASE_RESPONSE_LOGGER = MultiCallbackHandler(10)
        @JvmField val FIREBASE_ERROR_LOGGER = MultiCallbackHandler(11)
        @JvmField val CARD_GRID_ERROR = MultiCallbackHandler(13)
        @JvmField val CAROUSEL_ERROR = MultiCallbackHandler(14)
        @JvmField val PILL_ERROR = MultiCallbackHandler(15)
        @JvmField val RICH_LIST_ERROR = MultiCallbackHandler(16)
        @JvmField val SIMPLE_LIST_ERROR = MultiCallbackHandler(17)
        @JvmField val NUDGES_CAROUSEL_ERROR = MultiCallbackHandler(18)
        @JvmField val TRACKBOARD_NAME_CAPITALIZER = MultiCallbackHandler(19)
        @JvmField val FINGERPRINT_RESPONSE = MultiCallbackHandler(20)
        @JvmField val FINGERPRINT_ERROR = MultiCallbackHandler(21)
        @JvmField val PROJECTS_RESPONSE = MultiCallbackHandler(22)
        @JvmField val NUDGES_UNFOLLOW_ERROR = MultiCallbackHandler(23)
        @JvmField val NUDGES_UNFOLLOW_ERROR_2 = MultiCallbackHandler(24)
        @JvmField val FOLLOW_RESPONSE = MultiCallbackHandler(25)
        @JvmField val NUDGES_UNFOLLOW_ERROR_3 = MultiCallbackHandler(26)
        @JvmField val NUDGES_INFO_ERROR = MultiCallbackHandler(27)
        @JvmField val NUDGES_INFO_ERROR_2 = MultiCallbackHandler(28)
        @JvmField val DEFAULT_HANDLER = MultiCallbackHandler(29)
        @JvmField val CHANGE_DEVICE_ID_CALLBACK = MultiCallbackHandler(30)
    }

    /**
     * The logging branches cast t to Throwable, so any other value there throws
     * ClassCastException. The warning uses localizedMessage, which may be null; string
     * concatenation then prints it as "null".
     */
    override fun accept(t: Any?) {

        when(index){

            0 -> {
                LoggerUtility.logWarning(
                    "",
                    "Exception in checking followable " + (t as Throwable).localizedMessage
                )
            }
            1 -> {
                (t as Throwable).printStackTrace()
            }
            2 -> {
                LoggerUtility.logWarning(
                    "",
                    "Exception in unfollowing " + (t as Throwable).localizedMessage
                )
            }
            // Results and errors that need no further handling
            10 -> {
            }
            11 -> {
            }
            // Overwrites the entry's value with false; t must be a MutableMap.MutableEntry or the
            // cast throws.
            12 -> {
                (t as MutableMap.MutableEntry<Any?, Any?>).setValue(false)
            }
            13 -> {
            }
            14 -> {
            }
            15 -> {
            }
            16 -> {
            }
            17 -> {
            }
            18 -> {
            }
            19 -> {
                // A null Trackboard ends the call with nothing changed.
                val trackboard = t as Trackboard? ?: return
                // A null name leaves displayName as it was; only a non-null name rewrites it.
                trackboard.name?.let {
                    if (it.isNotEmpty()) {

                        // Uppercases only the first character, so "sales report" becomes "Sales
                        // report", and the rest of the name is kept as is.
                        trackboard.displayName = it
                            .replaceFirstChar(Char::uppercaseChar)
                    } else {
                        // An empty name clears displayName to empty rather than keeping an older
                        // value.
                        trackboard.displayName = ""
                    }
                }
            }
            20 -> {
            }
            21 -> {
            }
            22 -> {
            }
            23 -> {
                LoggerUtility.logWarning(
                    "",
                    "Exception in unfollowing " + (t as Throwable).localizedMessage
                )
            }
            24 -> {
                LoggerUtility.logWarning(
                    "",
                    "Exception in unfollowing " + (t as Throwable).localizedMessage
                )
            }
            25 -> {
            }
            26 -> {
                LoggerUtility.logWarning(
                    "",
                    "Exception in unfollowing " + (t as Throwable).localizedMessage
                )
            }
            27 -> {
                LoggerUtility.logWarning(
                    "",
                    "Exception in unfollowing " + (t as Throwable).localizedMessage
                )
            }
            28 -> {
                LoggerUtility.logWarning(
                    "",
                    "Exception in unfollowing " + (t as Throwable).localizedMessage
                )
            }
            else -> {
                // Indices with no branch above, such as 29 and 30, also log an unfollow warning
                // and expect a Throwable.
                LoggerUtility.logWarning(
                    "",
                    "Exception in unfollowing " + (t as Throwable).localizedMessage
                )
            }
        }
    }

    /**
     * Every branch runs the same check, so the result depends only on t: true when WidgetUtil
     * accepts the PreferredType's type. An argument that is not a PreferredType throws
     * ClassCastException.
     */
    override fun test(t: Any): Boolean {
        when(index){

            3 -> {
                return WidgetUtil.isSupportedType((t as PreferredType).type)
            }
            4 -> {
                return WidgetUtil.isSupportedType((t as PreferredType).type)
            }
            5 -> {
                return WidgetUtil.isSupportedType((t as PreferredType).type)
            }
            6 -> {
                return WidgetUtil.isSupportedType((t as PreferredType).type)
            }
            7 -> {
                return WidgetUtil.isSupportedType((t as PreferredType).type)
            }
            8 -> {
                return WidgetUtil.isSupportedType((t as PreferredType).type)
            }
            else -> {
                return WidgetUtil.isSupportedType((t as PreferredType).type)
            }
        }
    }

    /**
     * When the task succeeds with a non-null result, this logs and obtains the Mixpanel instance
     * for the token held in resources; the task's string itself is not passed on. A failed task,
     * or a null result, only logs a warning.
     */
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful && task.result != null) {
            LoggerUtility.logInfo(
                "",
                "AnalyticsHelper - refresh token received"
            )
            // The !! below throws NullPointerException if the application context has not been set
            // yet.
            val context = AskApplication.context
            MixpanelAPI.getInstance(
                context,
                context!!.getString(R.string.mixpanle_token),
                true
            )
        } else {
            LoggerUtility.logWarning(
                "",
                "AnalyticsHelper - Refresh token task is unsuccessful"
            )
        }
    }

}
