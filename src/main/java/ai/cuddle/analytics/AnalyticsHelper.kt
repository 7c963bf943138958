/*
 * Gathers the app's analytics calls as companion helpers that write user profile data and events
 * to Mixpanel, link that profile to OneSignal, and tag crash reports in Firebase Crashlytics.
 * Every Mixpanel helper looks up the instance for the same token string from the application
 * context. Two preference flags limit identification and OneSignal linking to one run each.
 * registerMixpanelUser identifies the user before it calls registerOneSignalUser. The older
 * segmentation helpers send nothing.
 */
package ai.cuddle.analytics

import ai.cuddle.AskApplication
import ai.cuddle.MultiCallbackHandler
import ai.cuddle.sift.R
import ai.cuddle.utils.EnvironmentPropertyUtil
import ai.cuddle.utils.Utility
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.onesignal.OneSignal
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class AnalyticsHelper {
    companion object {
        @JvmOverloads
        @Deprecated("")
        fun logEventWithSegmentation(
            eventName: String,
            segmentation: Map<String, String> = hashMapOf()
        ) {
            // No-op: events are not sent anywhere.
        }

        /**
         * count and value are never forwarded, and the target is a no-op, so calls have no effect.
         */
        @JvmOverloads
        @Deprecated("")
        fun logEventWithDefaults(
            event: String,
            count: Int = 0,
            value: Double = 0.0,
            segmentation: Map<String, String> = hashMapOf()
        ) {
            logEventWithSegmentation(event, segmentation)
        }

        /**
         * Writes name, username, organization from preferences, notification permission and $email
         * to the Mixpanel profile, stores the Mixpanel distinct id under $onesignal_user_id, and
         * registers the username as the OneSignal email; bool maps to Enabled or Disabled.
         */
        fun setUserProfile(name: String, user: String, bool: Boolean) {
            val segmentation = LinkedHashMap<String, String>()
            segmentation["name"] = name
            segmentation["username"] = user
            segmentation["organization"] =
                Utility.getStringFromPreference(AskApplication.context, "ORGANIZATION_NAME", "")
            segmentation["Android Notification Permission"] = if (bool) "Enabled" else "Disabled"
            val mixpanelAPI = MixpanelAPI.getInstance(
                AskApplication.context,
                AskApplication.context.getString(R.string.mixpanle_token),
                true
            )
            segmentation["\$email"] = user
            segmentation["\$onesignal_user_id"] = mixpanelAPI.distinctId
            mixpanelAPI.people.setMap(segmentation.toMap())
            OneSignal.setEmail(user, null, null)
        }

        @JvmStatic
        fun setUserProperty(key: String, value: String) {
            val map: MutableMap<String, String> = LinkedHashMap()
            map[key] = value
            MixpanelAPI.getInstance(
                AskApplication.context,
                AskApplication.context.getString(R.string.mixpanle_token),
                true
            )
                .people.setMap(map.toMap())
        }

        /**
         * Fetched when the class is first used, so any helper call, even a Mixpanel-only one,
         * needs the default Firebase app to be initialized.
         */
        private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

        fun recordLogin(user: String, context: Context) {
            val nowUtc = LocalDateTime.now(ZoneId.of("UTC"))
            val api = MixpanelAPI.getInstance(
                AskApplication.context,
                AskApplication.context.getString(R.string.mixpanle_token),
                true
            )
            // Last login is replaced on every call, while setOnce leaves First login at the value
            // from the earliest call.
            api.people.set("Last login", nowUtc)
            api.people.setOnce("First login", nowUtc)

            // Requests the messaging token 5000 ms later on a new Timer thread and hands the
            // result to CHANGE_DEVICE_ID_CALLBACK; each call starts its own Timer.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    FirebaseMessaging.getInstance().token
                        .addOnCompleteListener(MultiCallbackHandler.CHANGE_DEVICE_ID_CALLBACK)
                }
            }, 5000)
        }

        fun registerOneSignalUser(context: Context) {
            // Runs only while the flag is unset: it sets OneSignal's external id to the Mixpanel
            // distinct id, copies that id to the profile, records the flag and then calls
            // disablePush(false) so push is not disabled.
            if (!Utility.getBooleanFromPreference(context, "PREF_ONESIGNALE_USER_DATA_REGISTERED", false)) {
                val api = MixpanelAPI.getInstance(
                    AskApplication.context,
                    context.getString(R.string.mixpanle_token),
                    true
                )
                OneSignal.setExternalUserId(api.distinctId, null, null)
                val map = LinkedHashMap<String, String>()
                map["\$onesignal_user_id"] = api.distinctId
                api.people.setMap(map.toMap())
                Utility.saveBooleanToPreference(context, "PREF_ONESIGNALE_USER_DATA_REGISTERED", true)

                OneSignal.disablePush(false)
            }
        }

        /**
         * Later duplicates replace the value but keep the first key's position, so
         * (a,1),(b,2),(a,3) gives {a=3, b=2}.
         */
        fun pairsToMap(vararg pairs: Pair<String, String>): Map<String, String> {
            val map: MutableMap<String, String> = LinkedHashMap()
            for (pair in pairs) {
                map[pair.first] = pair.second
            }
            return map
        }

        /**
         * A repeated key keeps the last value, since JSONObject.put replaces it.
         */
        fun pairsToJson(vararg pairs: Pair<String, String>): JSONObject {
            val json = JSONObject()
            for (pair in pairs) {
                json.put(pair.first, pair.second)
            }
            return json
        }

        /**
         * A null id or env leaves that Crashlytics value untouched; language and country are
         * display names in the default locale, such as English and United States.
         */
        fun setCrashlyticsEnvironment(id: String?, env: String?) {
            // The fixed literal never contains "firebase", so retailAck is false and the keys
            // below are always set.
            val retailAck = "1.4.37".lowercase(Locale.ROOT).contains("firebase")
            if (!retailAck) {
                if (id != null) crashlytics.setUserId(id)
                if (env != null) crashlytics.setCustomKey("Environment", env)
                crashlytics.setCustomKey(
                    "DeviceLanguage",
                    Locale.getDefault().displayLanguage
                )
                crashlytics.setCustomKey(
                    "Country",
                    Locale.getDefault().displayCountry
                )
            }
        }

        /**
         * Overwrites the user id and every custom key the other Crashlytics helpers set with empty
         * values.
         */
        fun configureCrashlyticsKeys() {
            val retailAck = "1.4.37".lowercase(Locale.ROOT).contains("firebase")
            if (!retailAck) {
                crashlytics.setUserId("")
                crashlytics.setCustomKey("Environment", "")
                crashlytics.setCustomKey("ProjectID", "")
                crashlytics.setCustomKey("Organization", "")
                crashlytics.setCustomKey("DeviceLanguage", "")
                crashlytics.setCustomKey("Country", "")
            }
        }

        /**
         * Identifies the user and adds one to # of logins only while the flag is unset, so the
         * counter rises at first registration, not at every login; registerOneSignalUser is called
         * either way and checks its own flag.
         */
        fun registerMixpanelUser(username: String, context: Context) {
            if (!Utility.getBooleanFromPreference(context, "PREF_MIXPANEL_USER_DATA_REGISTERED", false)) {
                val api = MixpanelAPI.getInstance(
                    AskApplication.context,
                    context.getString(R.string.mixpanle_token),
                    true
                )
                // Identification runs first, so when both flags are unset, the distinct id that
                // registerOneSignalUser reads is this username.
                api.identify(username, true)
                api.people.identify(username)
                api.people
                    .increment("# of logins", 1.0)
                Utility.saveBooleanToPreference(context, "PREF_MIXPANEL_USER_DATA_REGISTERED", true)
            }
            registerOneSignalUser(context)
        }

        /**
         * ProjectID is sent only when given; Cuddle URL always gets the selected environment.
         */
        fun setUserProjectProperties(projectId: String?) {
            val userProperties: MutableMap<String, String> = LinkedHashMap()
            if (projectId != null) userProperties["ProjectID"] = projectId
            val env = EnvironmentPropertyUtil.getInstance(AskApplication.context).selectedEnv
            userProperties["Cuddle URL"] = env
            val api = MixpanelAPI.getInstance(
                AskApplication.context,
                AskApplication.context
                    .getString(R.string.mixpanle_token),
                true
            )
            api.people.setMap(userProperties.toMap())
        }

        /**
         * Each null argument leaves the value from an earlier call in place.
         */
        fun setCrashlyticsProjectInfo(
            id: String?,
            projectId: String?,
            organization: String?
        ) {
            val retailAck = "1.4.37".lowercase(Locale.ROOT).contains("firebase")
            if (!retailAck) {
                if (id != null) crashlytics.setUserId(id)
                if (projectId != null) crashlytics.setCustomKey(
                    "ProjectID",
                    projectId
                )
                if (organization != null) crashlytics.setCustomKey(
                    "Organization",
                    organization
                )
            }
        }

        /**
         * Events are dropped once the user has opted out of tracking; a null jsonObject sends the
         * event without custom properties.
         */
        fun trackMixpanelEvent(event: String, jsonObject: JSONObject?) {
            val api = MixpanelAPI.getInstance(
                AskApplication.context,
                AskApplication.context.getString(R.string.mixpanle_token),
                true
            )
            if (jsonObject != null) {
                if (!api.hasOptedOutTracking()) api.track(event, jsonObject)
            } else {
                if (!api.hasOptedOutTracking() && !api.hasOptedOutTracking()) {
                    api.track(event, null)
                }
            }
        }

        /**
         * Adds value to a numeric profile property, so 1.0 raises it by one.
         */
        fun incrementUserProperty(propertyName: String, value: Double) {
            val api = MixpanelAPI.getInstance(
                AskApplication.context,
                AskApplication.context.getString(R.string.mixpanle_token),
                true
            )
            api.people.increment(propertyName, value)
        }

        /**
         * Null values become empty strings before the map is built, so (screen, null) yields the
         * key screen with an empty value.
         */
        fun buildEventParams(pairs: Array<out Pair<String, String?>>): Map<String, String> =
            pairsToMap(*pairs.map { Pair(it.first, it.second ?: "") }.toTypedArray())

        /**
         * Applies the same null handling as buildEventParams but produces a JSONObject.
         */
        fun generateAnalyticsProps(pairs: Array<out Pair<String, String?>>): JSONObject =
            pairsToJson(*pairs.map { Pair(it.first, it.second ?: "") }.toTypedArray())
    }
}
