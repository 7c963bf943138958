/*
 * Handles incoming push messages and token refreshes for the app. A received message is handled
 * only when an organization is configured: a message that Countly can decode is dropped if its
 * "user" or "org" field names someone else, and a "LOGOUT" action signs the device out and ends
 * there. Otherwise, a "c.l" entry builds a deep-link intent and schedules a network-bound alert
 * refresh job unless one is still pending. When notifications are enabled, a Countly message with
 * a title or body is shown as a notification. A new token is saved together with the stored
 * project names once a device id exists.
 */
package ai.cuddle.analytics.service

import ai.cuddle.ActionDispatcher
import ai.cuddle.AskApplication
import ai.cuddle.MultiCallbackHandler
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.auth.Project
import ai.cuddle.models.device.DeviceDetails
import ai.cuddle.service.AlertRefreshService
import ai.cuddle.service.ITokenServices
import ai.cuddle.sift.R
import ai.cuddle.utils.EnvironmentPropertyUtil
import ai.cuddle.utils.FunctionalAdapter
import ai.cuddle.utils.Utility
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.annimon.stream.Stream
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutionException
import ly.count.android.sdk.messaging.CountlyPush

/*
This class is used to handle Push Notifications sent from Countly Server
* */
class CuddleV2FirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * @see com.google.firebase.messaging.FirebaseMessagingService.onMessageReceived
     */

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The whole data map is logged before any filtering, so messages that are later dropped
        // still show up in the log.
        LoggerUtility.logInfo(
            "CuddleV2FirebaseMessagingService",
            "CuddleV2FirebaseMessagingService got new message: " + remoteMessage.data
        )
        // When the organization is null or empty, nothing below runs: no filtering, no refresh job
        // and no notification.
        var organization = EnvironmentPropertyUtil.getInstance(AskApplication.context).organization
        if (organization != null && !TextUtils.isEmpty(organization)) {
            if (organization.startsWith("https://")) {
                organization = organization.substring("https://".length)
            }

            // A null result means the payload is not a Countly message; the user/org/logout checks
            // are then skipped, but the "c.l" handling below still runs.
            val countlyMessage = CountlyPush.decodeMessage(remoteMessage.data)
            if (countlyMessage != null) {
                // The message is dropped only when "user" is present, non-null and differs from
                // the stored username; a message without "user" passes.
                if (countlyMessage.has("user") && countlyMessage.data("user") != null && countlyMessage.data(
                        "user"
                    ) != Utility.getUsername(
                        this
                    )
                ) {
                    return
                }
                // Same rule for the organization: a missing or null "org" passes, and a different
                // one drops the message.
                if (countlyMessage.has("org") && countlyMessage.data("org") != null && countlyMessage.data(
                        "org"
                    ) != organization
                ) {
                    return
                }
                // A forced logout never reaches the refresh or notification steps, because of the
                // return at the end of this branch.
                if (countlyMessage.has("action") && countlyMessage.data("action") != null && countlyMessage.data(
                        "action"
                    ) == "LOGOUT"
                ) {
                    AnalyticsHelper.trackMixpanelEvent(
                        "Logged Out",
                        AnalyticsHelper.pairsToJson(Pair("From", "System Forced Logout"))
                    )
                    // The stored FCM token may be null; it is sent as it is inside the device
                    // details of the logout request.
                    val token = Utility.getStringPreference(
                        this, "FCM_TOKEN_PREFERENCE", null
                    )
                    // The request runs on an io thread with results delivered on the main thread,
                    // so the call returns at once and the session is cleared below before the
                    // server has answered.
                    Utility.getRetrofit()
                        .create(ITokenServices::class.java)
                        .logoutDevice(DeviceDetails("Android", token, Utility.getDeviceId(this)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            MultiCallbackHandler.FIREBASE_RESPONSE_LOGGER,
                            MultiCallbackHandler.FIREBASE_ERROR_LOGGER,
                            ActionDispatcher.ACTION_4,
                            Functions.emptyConsumer()
                        )
                    Utility.setBooleanPreference(this, "IS_BIOMETRIC_ENABLED", false)
                    AnalyticsHelper.trackMixpanelEvent(
                        "Biometric Disabled",
                        AnalyticsHelper.pairsToJson(Pair("From", "Change Password"))
                    )
                    // Sent only within the app's own process, so only receivers registered through
                    // LocalBroadcastManager for this action see it.
                    val intent = Intent("LOGOUT_BROADCAST")
                    LocalBroadcastManager.getInstance(AskApplication.context)
                        .sendBroadcast(intent)
                    Utility.clearSession(AskApplication.context)
                    return
                }
            }

            var refreshNotificationDeepLink: Intent? = null

            // The "c.l" value is cast straight to String and parsed as the URI of a browsable VIEW
            // intent; this intent later becomes the notification target unless Countly supplies
            // its own link.
            if (remoteMessage.data.containsKey("c.l")) {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = Uri.parse(remoteMessage.data
                    .get("c.l") as String)
                refreshNotificationDeepLink = intent

                // getWorkInfosByTag returns a future, and get() below blocks this thread until
                // WorkManager answers.
                val refreshServiceStatus = WorkManagerImpl.getInstance(
                    AskApplication.context
                )
                    .getWorkInfosByTag("REFRESH_DIAGNOSTICS_WORKMANAGER_TAG")
                var alreadyScheduled = false
                try {
                    val statuses = refreshServiceStatus.get()
                    val finishedCount =
                        Stream.of(statuses).filter(FunctionalAdapter.finishedWorkFilter).count()
                    // Work counts as already scheduled when any tagged entry has not passed the
                    // finished filter; for example, 3 entries with 2 finished gives 3 != 2, so
                    // nothing new is queued, while 3 of 3 finished or no entries at all lets a new
                    // request through.
                    if (statuses.size > 0 && statuses.size
                            .toLong() != finishedCount
                    ) {
                        LoggerUtility.logInfo(" Utility", "Service is already scheduled")
                        alreadyScheduled = true
                    }
                } catch (e: ExecutionException) {
                    // After either exception alreadyScheduled stays false, so a new request is
                    // enqueued even though the check failed.
                    e.printStackTrace()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

                if (!alreadyScheduled) {
                    // The refresh job waits until a network connection is available; the tag
                    // matches the one queried above, which lets the next message see this job.
                    val networkConstraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                    val request = OneTimeWorkRequest
                        .Builder(AlertRefreshService::class.java)
                        .addTag("REFRESH_DIAGNOSTICS_WORKMANAGER_TAG")
                        .setConstraints(networkConstraints)
                        .build()
                    WorkManagerImpl.getInstance(AskApplication.context)
                        .enqueue(request)
                }
            }

            val manager =
                (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            // With notifications disabled, only the current setting is logged; the refresh job
            // above may still have been queued.
            if (manager.areNotificationsEnabled()) {

                var Result: Boolean? = null
                val context = applicationContext
                // Only a decoded Countly message with a title or a body produces a notification;
                // any other message leaves Result null.
                if (countlyMessage != null && (countlyMessage.title() != null || countlyMessage.message() != null)) {
                    var resultIntent: Intent?
                    if (refreshNotificationDeepLink == null) {
                        // Without a deep link, the app's launch intent is used; it can be null
                        // when the package has no launcher activity, which is why the flag below
                        // is guarded.
                        resultIntent = context.packageManager
                            .getLaunchIntentForPackage(context.packageName)
                    } else {
                        // A clone is used so that the flags set below change the copy and not the
                        // deep-link intent built earlier.
                        resultIntent = refreshNotificationDeepLink.clone() as Intent
                    }
                    val link = countlyMessage.link()
                    // A link inside the Countly message takes priority over both the deep link and
                    // the launch intent.
                    if (link != null) {
                        resultIntent = Intent(Intent.ACTION_VIEW, link)
                        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        resultIntent.putExtra(
                            "ly.count.android.sdk.CountlyPush.Action",
                            0
                        )
                    } else {
                        if (resultIntent != null) {
                            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    }

                    var mBuilder: Notification.Builder
                    // From Android O on a notification must name a channel; older versions use the
                    // constructor without one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mBuilder = Notification.Builder(
                            context.applicationContext,
                            "ly.count.android.sdk.CountlyPush.CHANNEL_ID"
                        )
                    } else {
                        mBuilder = Notification.Builder(context.applicationContext)
                    }
                    mBuilder = mBuilder
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setTicker(countlyMessage.message())
                        .setContentTitle(countlyMessage.title())
                        .setContentText(countlyMessage.message())
                        .setAutoCancel(true)
                        .setContentIntent(
                            PendingIntent.getActivity(
                                context,
                                0,
                                resultIntent,
                                PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                        .setStyle(
                            Notification.BigTextStyle()
                                .bigText(countlyMessage.message())
                                .setBigContentTitle(countlyMessage.title())
                        )

                    // The sound value "default" selects the system default sound; any other
                    // non-null value is parsed as a sound URI, and null leaves the notification
                    // without a sound setting.
                    val soundUri = countlyMessage.sound()
                    if (soundUri != null) {
                        if (soundUri == "default") {
                            mBuilder.setDefaults(Notification.DEFAULT_SOUND)
                        } else {
                            mBuilder.setSound(Uri.parse(soundUri))
                        }
                    }

                    // The notification id comes from the message object's hash code, so a later
                    // message that gets the same id replaces the earlier notification.
                    manager.notify(countlyMessage.hashCode(), mBuilder.build())

                    Result = true
                }

                // Result is null when no notification was built and true when one was shown; each
                // case gets its own log line.
                if (Result == null) {
                    LoggerUtility.logInfo(
                        "CuddleV2FirebaseMessagingService",
                        "CuddleV2FirebaseMessagingService Message wasn't sent from Countly server, so it cannot be handled by Countly SDK"
                    )
                } else if (Result == true) {
                    LoggerUtility.logInfo(
                        "CuddleV2FirebaseMessagingService",
                        "CuddleV2FirebaseMessagingService Message was handled by Countly SDK"
                    )
                } else {
                    LoggerUtility.logInfo(
                        "CuddleV2FirebaseMessagingService",
                        "CuddleV2FirebaseMessagingService Message wasn't handled by Countly SDK because API level is too low for Notification support or because currentActivity is null (not enough lifecycle method calls)"
                    )
                }

            } else {
                LoggerUtility.logInfo(
                    "manager.areNotificationsEnabled()",
                    "" + manager.areNotificationsEnabled()
                )
            }
        }

    }


    /**
     * When a token refresh is triggered, a new token is obtained
     *
     * @param newToken
     */
    override fun onNewToken(newToken: String) {

        // Without a device id, the token is neither logged nor saved, so it is only stored on a
        // later refresh after an id exists.
        val deviceId = Utility.getDeviceId(AskApplication.context)
        if (deviceId == null || deviceId.isEmpty()) {
            return
        }
        LoggerUtility.logInfo(
            "CuddleV2FirebaseMessagingService",
            "CuddleV2FirebaseMessagingService got new token: " + newToken
        )
        //register to mixpanel
        MixpanelAPI.getInstance(
            AskApplication.context,
            getString(R.string.mixpanle_token),
            true
        )
        // Project names are stored as one comma-separated string; a null preference saves the
        // token with a null project list.
        val projects = Utility.getStringPreference(
            this, "PREF_USER_PROJECT_LIST",
            null
        )
        if (projects != null) {
            val projectList = java.util.ArrayList<Project>()
            // For "a,b" two projects are created; a trailing comma, as in "a,", also yields a
            // project with an empty name.
            if (projects.contains(",")) {
                for (name in projects.split(",")) {
                    val project = Project(name)
                    projectList.add(project)
                }
                Utility.saveTokenAndProjects(this, newToken, projectList)
            } else {
                // A value without a comma becomes a single project.
                val project = Project(projects)
                projectList.add(project)
                Utility.saveTokenAndProjects(this, newToken, projectList)
            }
        } else {
            Utility.saveTokenAndProjects(this, newToken, null)
        }
    }

}
