/*
 * Runs app startup and holds shared state: onCreate stores the context, starts the date-time and
 * push libraries, makes a notification channel on API 26 and up, and opens one Couchbase Lite
 * manager that the repository and AlertManager share. The companion keeps a cached theme plus
 * replayable RxJava subjects. Its setters feed those subjects, copy some values into shared
 * preferences and, for the theme, send a local broadcast. Companion calls that read context need
 * onCreate to have run.
 */
package ai.cuddle

import ai.cuddle.alertlibrary.AlertManager
import ai.cuddle.data.ServiceLocator
import ai.cuddle.data.source.CuddleRepository
import ai.cuddle.models.TimezoneSettings
import ai.cuddle.models.auth.permission.EffectivePermissions
import ai.cuddle.models.configurations.Guides
import ai.cuddle.models.onboarding.questions.OnboardingQuestions
import ai.cuddle.models.user.info.UserConfig
import ai.cuddle.models.user.info.UserProjects
import ai.cuddle.models.whitelabelling.Theme
import ai.cuddle.models.whitelabelling.Tokens
import ai.cuddle.sift.R
import ai.cuddle.utils.EnvironmentPropertyUtil
import ai.cuddle.utils.Utility
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDexApplication
import com.couchbase.lite.Manager
import com.couchbase.lite.android.AndroidContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.jakewharton.threetenabp.AndroidThreeTen
import com.onesignal.OneSignal
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.io.IOException

open class AskApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        // Set first because the Couchbase AndroidContext below and the companion helpers read it;
        // before this runs, reading the lateinit property throws.
        context = this
        AndroidThreeTen.init(this)
        OneSignal.initWithContext(this)
        OneSignal.setAppId(this.getString(R.string.onesignal_app_id))

        // NotificationChannel exists only from API 26, where each notification must be posted to a
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.let {
                val channel = NotificationChannel("ly.count.android.sdk.CountlyPush.CHANNEL_ID", "General Notifications", NotificationManager.IMPORTANCE_DEFAULT)
                channel.description = "Northwind V2 desc"
                it.createNotificationChannel(channel)
            }
        }
        if (!"1.4.37".lowercase().contains("firebase")) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }
        // The manager is built first because both the repository and AlertManager receive it. If
        // it throws IOException, couchbaseManager stays null and repository stays uninitialized,
        // so later reads of it throw.
        try {
            val manager = Manager(AndroidContext(context), Manager.DEFAULT_OPTIONS)
            couchbaseManager = manager
            repository = ServiceLocator.provideRepository(this, manager)
            AlertManager.getInstance().manager = manager
            AlertManager.getInstance().baseUrl = EnvironmentPropertyUtil.getInstance(this).getBaseUrl()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Each subject is a BehaviorSubject with no seed, so a new subscriber at once gets the latest
     * value, or nothing before the first onNext.
     */
    companion object {
        var theme: Theme? = null
            private set
        lateinit var context: Context
        var onboardingQuestions: List<OnboardingQuestions>? = null
            private set
        var notificationManager: NotificationManager? = null
        val userConfigSubject: Subject<UserConfig> = BehaviorSubject.create<UserConfig>()
        val onboardingQuestionsSubject: Subject<List<OnboardingQuestions>> = BehaviorSubject.create<List<OnboardingQuestions>>()
        val effectivePermissionsSubject: Subject<EffectivePermissions> = BehaviorSubject.create<EffectivePermissions>()
        val timezoneSettingsSubject: Subject<TimezoneSettings> = BehaviorSubject.create<TimezoneSettings>()
        val userProjectsSubject: Subject<UserProjects> = BehaviorSubject.create<UserProjects>()
        val guidesSubject: Subject<List<Guides>> = BehaviorSubject.create<List<Guides>>()
        var guides: List<Guides>? = null
        lateinit var repository: CuddleRepository
        var couchbaseManager: Manager? = null

        /**
         * Uses the cached theme, otherwise the saved one. A cached theme without light tokens
         * gives null with no fallback, and a saved theme is not copied into the cache.
         */
        @JvmStatic
        fun getTokens2(): Tokens? {
            theme?.let {
                return it.light?.tokens
            } ?: run {
                Utility.getSavedTheme(context)?.let {
                    return it.light?.tokens
                }
                return null
            }
        }

        /**
         * Clears the cache and both stored entries: the logo URL key gets null and the theme key
         * gets Gson's JSON for null.
         */
        fun clearThemeCache() {
            theme = null
            context?.let {
                Utility.saveSharedPreference(it, "IMAGE_URL_KEY", null)
                Utility.saveSharedPreference(it, "THEME_SHARED_PREF_KEY", Gson().toJson(null as Any?))
            }
        }

        /**
         * Same lookup as getTokens2, but the saved theme is read through the caller's context,
         * which may be null.
         */
        fun getTokensFor(context: Context?): Tokens? {
            return theme?.let {
                return@getTokensFor it.light?.tokens
            } ?: run {
                Utility.getSavedTheme(context)?.let {
                    return@getTokensFor it.light?.tokens
                }
                return@getTokensFor null
            }
        }

        /**
         * RxJava 2 subjects reject null values, so a null config becomes an empty UserConfig() and
         * subscribers still get an emission.
         */
        fun setUserConfig(userConfig: UserConfig?) {
            if (userConfig != null) {
                userConfigSubject.onNext(userConfig)
            } else {
                userConfigSubject.onNext(UserConfig())
            }
        }

        /**
         * Same null handling as setUserConfig, emitting an empty UserProjects().
         */
        fun setUserProjects(userProjects: UserProjects?) {
            if (userProjects != null) {
                userProjectsSubject.onNext(userProjects)
            } else {
                userProjectsSubject.onNext(UserProjects())
            }
        }

        /**
         * A null argument emits nothing. Otherwise the settings are emitted first, then the
         * preferred timezone is stored only if options holds value as a key, e.g. value "ist" with
         * options {"ist": "Asia/Kolkata"} stores "Asia/Kolkata".
         */
        fun setTimezoneSettings(newTimezoneSettings: TimezoneSettings?) {
            if (newTimezoneSettings != null) {
                timezoneSettingsSubject.onNext(newTimezoneSettings)
                newTimezoneSettings.options?.let { options ->
                    newTimezoneSettings.value?: return
                    if(options.containsKey(newTimezoneSettings.value)){
                        context?.let {
                            Utility.saveSharedPreference(
                                it,
                                "SHARED_PREF_PREFERRED_TIMEZONE",
                                    options[newTimezoneSettings.value] as String
                            )
                        }
                    }
                }

            }
        }

        @JvmStatic
        fun setTheme(newTheme: Theme?) {
            val toUse = newTheme ?: Utility.getSavedTheme(context)

            if (newTheme != null) {
                this.context?.let {
                    Utility.saveSharedPreference(
                        it,
                        "THEME_SHARED_PREF_KEY",
                        Gson().toJson(newTheme)
                    )
                }
            }

            theme = toUse
            if (theme != null) {
                context?.let {
                    if (!TextUtils.isEmpty(theme?.logo)) {
                        Utility.saveSharedPreference(it, "IMAGE_URL_KEY", theme?.logo)
                    }
                }
            }

            val localIntent = Intent("UPDATE_THEME_BROADCAST")
            context?.let {
                LocalBroadcastManager.getInstance(it)
                    .sendBroadcast(localIntent)
            }
        }

        /**
         * The field is replaced even with null, but the subject only emits non-null lists, so
         * subscribers keep the last list after a null.
         */
        fun setOnboardingQuestions(onboardingQuestions: List<OnboardingQuestions>?) {
            AskApplication.onboardingQuestions = onboardingQuestions
            if (AskApplication.onboardingQuestions != null) {
                onboardingQuestionsSubject.onNext(onboardingQuestions!!)
            }
        }
    }
}
