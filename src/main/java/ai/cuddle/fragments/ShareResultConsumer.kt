/*
 * Consumes the result of an asynchronous step for one of four targets, chosen by a kind tag that
 * each public constructor fixes. For the three show-more fragments, the item is a title string
 * that is shared together with text read from the fragment's views, and flag is passed on to
 * Utility.shareContent. For MainActivity the item is ignored and flag decides whether the login
 * screen is told the user was removed from a project. That branch logs out, clears session data,
 * refreshes every VoiceWidget and replaces the task with the login activity.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.sift.activities.CuddleLoginActivity
import ai.cuddle.sift.activities.MainActivity
import ai.cuddle.sift.appwidget.VoiceWidget
import ai.cuddle.utils.Utility
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import io.reactivex.functions.Consumer

/**
 * Private so that kind always matches target's runtime type, which the casts in accept rely on.
 */
public class ShareResultConsumer private constructor(
    private val kind: Int,
    private val target: Any,
    private val flag: Boolean,
) : Consumer<Any> {
    public constructor(fragment: ShowMoreAskFragment, flag: Boolean) : this(0, fragment, flag)

    public constructor(fragment: ShowMoreDiagnosticFragment, flag: Boolean) : this(1, fragment, flag)

    public constructor(fragment: ShowMoreFragment, flag: Boolean) : this(2, fragment, flag)

    public constructor(activity: MainActivity, flag: Boolean) : this(3, activity, flag)

    public override fun accept(o: Any) {
        when (kind) {
            0 -> {
                val fragment = target as ShowMoreAskFragment
                // Throws ClassCastException if the upstream emits anything but a String.
                val title = o as String
                // Uses the application context when the fragment's context is null. A null
                // titleText gives the text null, and stars become dots: title "Sales*Q1" with
                // subtitle "up" is shared as "Sales.Q1 . up".
                Utility.shareContent(
                    fragment.context ?: AskApplication.context,
                    title,
                    (fragment.binding.titleText?.text.toString() + " . " + fragment
                        .binding.subtitleText?.text).replace("*", "."), flag
                )
            }
            1 -> {
                val fragment = target as ShowMoreDiagnosticFragment
                val title = o as String
                // When the query has diagnostic text, that text is shared; otherwise the subtitle
                // view is shared, and binding!! throws if the binding is null.
                if (fragment.query != null && fragment.getDiagnosticText(fragment.query) != null) Utility.shareContent(
                    fragment.context ?: AskApplication.context,
                    title,
                    fragment.getDiagnosticText(fragment.query).toString(), flag
                ) else Utility.shareContent(
                    fragment.context ?: AskApplication.context, title,
                    fragment.binding!!.subtitleText
                        .text.toString(), flag
                )
            }
            2 -> {
                val fragment: ShowMoreFragment = target as ShowMoreFragment
                val title = o as String
                Utility.shareContent(
                    fragment.context ?: AskApplication.context,
                    title,
                    (fragment.binding.titleText?.text.toString() + " . " + fragment
                        .binding.subtitleText?.text).replace("*", "."), flag
                )
            }
            else -> {
                val activity: MainActivity = target as MainActivity
                val showSnackBar: Boolean = flag
                activity.pendingRequest = null
                activity.sessionManager.logout(activity, false)
                Utility.clearSessionData(activity)
                // Update all instances of the VoiceWidget
                val activeVoiceWidget = Intent(activity, VoiceWidget::class.java)
                // With the full id list, each placed VoiceWidget instance receives the update
                // broadcast; if none are placed, an empty array is sent.
                activeVoiceWidget.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                val ids: IntArray = AppWidgetManager.getInstance(activity.getApplication())
                    .getAppWidgetIds(ComponentName(activity.getApplication(), VoiceWidget::class.java))
                activeVoiceWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                activity.sendBroadcast(activeVoiceWidget)

                activity.mainBinding.loadingOverlay.visibility = View.GONE
                val loginIntent = Intent(activity, CuddleLoginActivity::class.java)

                // check if logout due to removal from project
                if (showSnackBar) {
                    loginIntent.putExtra("REMOVED_FROM_PROJECT", true)
                    // The project name is read from the stored PROJECT_NAME preference.
                    loginIntent.putExtra(
                        "PROJECT_REMOVED_FROM", Utility.getStringPreference(
                            activity,
                            "PROJECT_NAME", ""
                        )
                    )
                }

                // NEW_TASK with CLEAR_TASK removes every existing activity in the task, so Back on
                // the login screen cannot return here; finish() also ends this activity
                // explicitly.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                loginIntent.putExtra("LOGOUT", true)
                activity.startActivity(loginIntent)
                activity.finish()
            }
        }
    }
}
