// DispatchQueue, MultiInstanceInvalidationClient and TransactionExecutor are internal to their libraries; their runnables keep those types.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package ai.cuddle.activities

import ai.cuddle.AskApplication
import ai.cuddle.MultiTargetRunnable
import ai.cuddle.authentication.AuthFactory
import ai.cuddle.authentication.AuthType
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.dialog.AuthorizationDialogFragment
import ai.cuddle.dialog.WebViewDialogFragment
import ai.cuddle.event.wrapper.EditAnswerEvent
import ai.cuddle.event.wrapper.TrackDiscoverEvent
import ai.cuddle.fragments.ShowMoreFragment
import ai.cuddle.models.alert.AlertMinifiedResponse
import ai.cuddle.models.speech.SpeechResponse
import ai.cuddle.presenter.DiagnosticPresenter
import ai.cuddle.presenter.ShowMoreTrackPresenter
import ai.cuddle.presenter.VoicePresenter
import ai.cuddle.presenter.VoiceStatusTask
import ai.cuddle.service.IConfigurationSettings
import ai.cuddle.sift.R
import ai.cuddle.utils.EnvironmentPropertyUtil
import ai.cuddle.utils.Utility
import ai.cuddle.widget.strategy.WebViewRenderingStrategy
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.TransactionExecutor
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import com.microsoft.cognitiveservices.speech.SpeechRecognitionResult
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Arrays
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Runnable that performs one of several deferred actions, selected by [kind]
 * and working on [primary] and [secondary].
 */
class ActionRunnable private constructor(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?
) : Runnable {
    /**
     * Each secondary constructor picks kind from its parameter types, so callers never pass the
     * tag. For example, ActionRunnable(trace, builder) gets kind 22, which run() handles in its
     * else branch. No constructor gives kinds 3 or 12.
     */
    constructor(appStartTrace: AppStartTrace, builder: TraceMetric.Builder) : this(22, appStartTrace, builder)
    constructor(service: JobInfoSchedulerService, parameters: JobParameters) : this(20, service, parameters)
    constructor(loginActivity: LoginActivity, editable: Editable) : this(2, loginActivity, editable)
    constructor(presenter: DiagnosticPresenter, id: String) : this(6, presenter, id)
    constructor(presenter: VoicePresenter, result: SpeechRecognitionResult) : this(9, presenter, result)
    constructor(event: EditAnswerEvent, activity: EditAnswerActivity) : this(0, event, activity)
    constructor(callback: ResourcesCompat.FontCallback, typeface: Typeface) : this(13, callback, typeface)
    constructor(view: View, fragment: WebViewDialogFragment) : this(5, view, fragment)
    constructor(authType: AuthType, activity: LoginActivity) : this(1, authType, activity)
    constructor(authType: AuthType, fragment: AuthorizationDialogFragment) : this(4, authType, fragment)
    constructor(installer: ProfileInstallerInitializer, context: Context) : this(17, installer, context)
    constructor(client: MultiInstanceInvalidationClient, tables: Array<String>) : this(18, client, tables)
    constructor(resizer: WebViewRenderingStrategy.WebViewResizer, height: String) : this(11, resizer, height)
    /**
     * The order of arguments chooses the overload: a path String followed by a VoicePresenter
     * gives the audio upload (7), while a DiagnosticPresenter followed by a String id gives the
     * alert refresh (6).
     */
    constructor(audioPath: String, presenter: VoicePresenter) : this(7, audioPath, presenter)
    /**
     * The lambda gets the TextView's line count when kind 10 runs.
     */
    constructor(lineCount: (Int) -> Unit, textView: TextView) : this(10, lineCount, textView)
    constructor(policy: FragmentStrictMode.Policy, violation: Violation) : this(14, policy, violation)
    /**
     * The context may be null here; kind 21 then does nothing.
     */
    constructor(manager: DeviceCacheManager, context: Context?) : this(21, manager, context)
    constructor(queue: DispatchQueue, runnable: Runnable) : this(16, queue, runnable)
    constructor(response: Response<SpeechResponse>, presenter: VoicePresenter) : this(8, response, presenter)
    constructor(command: Runnable, executor: TransactionExecutor) : this(19, command, executor)
    /**
     * The name may be null; kind 15 puts it into its log message as it is, so null prints as
     * "null".
     */
    constructor(name: String?, violation: Violation) : this(15, name, violation)

    /**
     * run() casts primary and secondary back to the types that the matching constructor took. The
     * primary constructor is private, so each kind always arrives with the pair its overload
     * fixed, and these casts line up with the tag.
     */
    override fun run() {
        when (kind) {
            // Kind 0 builds a TrackDiscoverEvent from the edit event, puts a ShowMoreFragment into
            // answerFragment, and then posts the event.
            0 -> {
                val event = primary as EditAnswerEvent
                val activity = secondary as EditAnswerActivity
                val trackDiscoverEvent = TrackDiscoverEvent()
                trackDiscoverEvent.trackboardName = event.trackboardName
                trackDiscoverEvent.trackboardId = event.trackboardID
                trackDiscoverEvent.tracks = event.pillsDomain
                // pillsDomain is the same object assigned to trackDiscoverEvent.tracks just above,
                // so copying the user-configured flag here also changes what subscribers of the
                // event see.
                event.pillsDomain.autoScaleYAxis =
                    event.pillsDomain.autoScaleYAxisFromUserConfig
                val showMoreFragment = ShowMoreFragment()
                // The presenter is attached to the activity before the fragment transaction is
                // built, so it is already set when the fragment is created.
                activity.showMoreTrackPresenter = ShowMoreTrackPresenter(
                    showMoreFragment,
                    activity
                )
                val ft = activity.supportFragmentManager.beginTransaction()
                // The arguments must be set before commit. The same "SHOW_MORE_EDIT_FRAGMENT"
                // string is also the fragment's tag, so findFragmentByTag can look the fragment
                // up.
                val bundle = Bundle()
                bundle.putString("From", "SHOW_MORE_EDIT_FRAGMENT")
                showMoreFragment.arguments = bundle
                ft.replace(
                    R.id.answerFragment, showMoreFragment,
                    "SHOW_MORE_EDIT_FRAGMENT"
                )
                // commit() runs the transaction later on the main thread. Posting the event as
                // sticky keeps it in EventBus for subscribers that register after the fragment is
                // created.
                ft.commit()
                EventBus.getDefault().postSticky(trackDiscoverEvent)
            }
            // Kind 1 asks AuthFactory for the handler of the given AuthType and signs out, passing
            // the login activity both as host and as the second argument.
            1 -> {
                val authType = primary as AuthType
                val activity = secondary as LoginActivity
                val authFactory = AuthFactory.createAuth(
                    authType, activity,
                    activity
                )
                authFactory.signOut()
            }
            // Kind 2 clears the error state on every text change and enables the primary button
            // only for non-empty text: "a" enables it, while "" disables it.
            2 -> {
                val loginActivity = primary as LoginActivity
                val editable = secondary as Editable
                loginActivity.showErrorMessage(false, "")
                loginActivity.getBinding().emailInput.setErrorVisible(false)
                val editTextString = editable.toString()
                if (editTextString.isNotEmpty()) loginActivity.getBinding().primaryButton.setIsButtonEnable(true) else loginActivity.getBinding().primaryButton.setIsButtonEnable(false)
            }
            // Kind 4 signs out from the authorization dialog. The dialog must be attached to an
            // AppCompatActivity; otherwise the cast of a null or different host throws.
            4 -> {
                val authType = primary as AuthType
                val authorizationDialog = secondary as AuthorizationDialogFragment
                val activity = authorizationDialog.activity as AppCompatActivity
                val authFactory = AuthFactory.createAuth(
                    authType, activity,
                    authorizationDialog
                )
                authFactory.signOut()
            }
            // Kind 5 shows the given view and hides the dialog's progress bar once its content is
            // ready.
            5 -> {
                val view = primary as View
                val webViewDialogFragment = secondary as WebViewDialogFragment
                view.visibility = View.VISIBLE
                webViewDialogFragment.binding.progressBar.visibility = View.GONE
            }
            // Kind 6 turns the refresh indicator on, queues a MultiTargetRunnable for the
            // presenter 5000 ms later on the main looper, and opens alert detail straight away.
            6 -> {
                val presenter = primary as DiagnosticPresenter
                val trackBoardId = secondary as String
                presenter.view.setRefreshing(true)

                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    MultiTargetRunnable(
                        presenter
                    ), 5000
                )
                // Only two of the fourteen positional arguments are set: the fifth is the current
                // user id and the twelfth is the track board id. All the others are null.
                presenter.view.showAlertDetail(
                    AlertMinifiedResponse(
                        null, null, null, null,
                        Utility.getUserId(
                            AskApplication.context
                        ),
                        null, null, null, null, null, null, trackBoardId,
                        null, null
                    )
                )
            }
            // Kind 7 reads the whole recording into memory and sends it to the speech endpoint
            // with a blocking call. Every outcome goes back through presenter.handler, so this
            // kind is run off the main thread.
            7 -> {
                val audioPath = primary as String
                val presenter = secondary as VoicePresenter
                var data: ByteArray? = null
                try {
                    val file = File(audioPath)
                    // The buffer is sized from file.length() and filled with a single read. If an
                    // IOException occurs, the stack trace is printed and data keeps whatever was
                    // assigned before the failure.
                    data = ByteArray(file.length().toInt())
                    val fis = FileInputStream(file)
                    fis.read(data)
                    fis.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
                if (data != null) {
                    // A new Retrofit client is built for each upload. Its base URL comes from the
                    // environment properties, and the Jackson converter turns the reply into
                    // SpeechResponse.
                    val builder = Retrofit.Builder()
                    builder.baseUrl(EnvironmentPropertyUtil.getInstance(presenter.context).getSpeechUrl())
                    val factory = JacksonConverterFactory.create()
                    builder.addConverterFactory(factory)
                    val retrofit = builder.build()
                    val body = RequestBody.create(
                        MediaType.parse(
                            "application/octet-stream"
                        ), data
                    )
                    val vapi = retrofit.create(
                        IConfigurationSettings::class.java
                    )
                    // With no stored subscription key, status 3 is posted and the method returns
                    // before any request is made. Status 3 is the same code used for an
                    // unsuccessful response below.
                    val vSubs: String? = Utility.getStringPreference(
                        presenter.context, "VOICE_SUBSCRIPTION_KEY", null
                    ) as String?
                    if (vSubs == null) {
                        presenter.handler.post(
                            VoiceStatusTask(
                                presenter,
                                3
                            )
                        )
                        return
                    }
                    // The headers go through as one map, and the subscription key header carries
                    // the stored preference value.
                    val headers = mutableMapOf<String, String>(
                        "Content-Type" to "application/octet-stream",
                        "Ocp-Apim-Subscription-Key" to vSubs,
                        "Accept" to "application/json;text/xml",
                        "Transfer-Encoding" to "chunked"
                    )
                    // The speech locale from preferences is appended as the language query
                    // parameter.
                    val call =
                        vapi.postSpeech("/speech/recognition/conversation/cognitiveservices/v1?language=" + Utility.getSpeechLocale(presenter.context), headers, body)
                    try {
                        val response = call.execute()
                        // On success, a kind-8 ActionRunnable carrying the response is posted to
                        // presenter.handler. A non-successful status posts status 3, and an
                        // IOException from execute() posts status 4.
                        if (response.isSuccessful()) {
                            LoggerUtility.logInfo(
                                "OutputSpeechToText",
                                response.body()!!.toString()
                            )
                            presenter.handler.post(
                                ActionRunnable(
                                    response,
                                    presenter
                                )
                            )
                        } else
                            presenter.handler.post(
                                VoiceStatusTask(
                                    presenter,
                                    3
                                )
                            )
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                        presenter.handler.post(
                            VoiceStatusTask(
                                presenter,
                                4
                            )
                        )
                    }
                }
            }
            // Kind 8 asserts that the body is non-null. A non-empty displayText is shown as the
            // transcript; null or "" makes the view start listening again.
            8 -> {
                val response = primary as Response<SpeechResponse>
                val presenter = secondary as VoicePresenter
                val res = response.body()!!
                val displayText = res.displayText
                if (!displayText.isNullOrEmpty()) {
                    presenter.view.showTranscript(res.displayText)
                } else {
                    presenter.view.startListening()
                }
            }
            // Kind 9 shows the recognizer's text as it is, with no emptiness check.
            9 -> {
                val presenter = primary as VoicePresenter
                val result = secondary as SpeechRecognitionResult
                presenter.view.showTranscript(result.text)
            }
            // Kind 10 passes the current line count to the listener. lineCount is 0 until the
            // TextView has been laid out, so the value depends on when this runs.
            10 -> {
                val listener = primary as (Int) -> Unit
                val textView = secondary as TextView
                listener(textView.lineCount)
            }
            // Kind 11 parses the height, adds one, and scales it by screen density. For example,
            // "200" at density 2.75 gives 201 × 2.75 = 552.75, truncated to 552 px. Text that is
            // not an integer throws NumberFormatException.
            11 -> {
                val resizer = primary as WebViewRenderingStrategy.WebViewResizer
                val height =
                    (Integer.parseInt(secondary as String) + 1) * resizer.owner.context.resources.displayMetrics.density
                // New RelativeLayout params replace the old ones, so any rules or margins on the
                // previous params are lost and the width becomes MATCH_PARENT.
                resizer.owner.webView
                    .layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, height.toInt()
                )
            }
            // Kind 13 hands the typeface to the font callback on whichever thread runs this.
            13 -> {
                val callback = primary as ResourcesCompat.FontCallback
                callback.onFontRetrieved(secondary as Typeface)
            }
            // Kind 14 calls the policy's listener; when no listener is set, the safe call skips
            // it.
            14 -> {
                val policy = primary as FragmentStrictMode.Policy
                val violation = secondary as Violation
                policy.listener?.onViolation(violation)
            }
            // Kind 15 logs the violation with the fragment tag and then throws it. Violation is a
            // RuntimeException, so the thread running this fails.
            15 -> {
                val tag = primary as String?
                val violation = secondary as Violation
                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in $tag", violation
                )
                throw violation
            }
            // Kind 16 passes the runnable to the DispatchQueue, giving Main.immediate as the
            // dispatcher.
            16 -> {
                val queue = primary as DispatchQueue
                val runnable = secondary as Runnable
                queue.dispatchAndEnqueue(kotlinx.coroutines.Dispatchers.Main.immediate, runnable)
            }
            // Kind 17 writes the profile for the given context; writeProfile receives only the
            // context.
            17 -> {
                val profileInstaller = primary as ProfileInstallerInitializer
                val context = secondary as Context
                androidx.profileinstaller.ProfileInstaller.writeProfile(context)
            }
            // Kind 18 forwards the names of tables changed by another instance to the local
            // invalidation tracker.
            18 -> {
                val client = primary as MultiInstanceInvalidationClient
                val tables = secondary as Array<String>
                val invalidationTracker = client.invalidationTracker
                // Tells the tracker's observers (other than the client's own) of the tables another instance changed.
                invalidationTracker.notifyObserversByTableNames(*tables)
            }
            // Kind 19 runs the queued command. The finally block makes scheduleNext run even if
            // the command throws, so the serial executor moves on to the next task either way.
            19 -> {
                val runnable = primary as Runnable
                val executor = secondary as TransactionExecutor
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            // Kind 20 reports the job as done; false means the job scheduler is not asked to
            // reschedule it.
            20 -> {
                val service = primary as JobInfoSchedulerService
                val parameters = secondary as JobParameters
                service.jobFinished(parameters, false)
            }
            // Kind 21 passes a non-null context to the device cache manager.
            21 -> {
                val manager = primary as DeviceCacheManager
                val context = secondary as Context?
                // The cache opens its "FirebasePerfSharedPrefs" once it has a context.
                if (context != null) {
                    manager.setContext(context)
                }
            }
            else -> {
                // Kind 22 and any other tag land here. The builder is built into a TraceMetric and
                // logged with the FOREGROUND_BACKGROUND process state.
                val appStartTrace = primary as AppStartTrace
                val traceMetricBuilder = secondary as TraceMetric.Builder
                val transportManager = TransportManager.getInstance()
                val traceMetric = traceMetricBuilder.build()
                transportManager.log(
                        traceMetric,
                        ApplicationProcessState.FOREGROUND_BACKGROUND
                )
            }
        }
    }
}
