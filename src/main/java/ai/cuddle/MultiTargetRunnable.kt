// RippleHostView is internal to Compose's ripple library; its runnable keeps the type it was merged from.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package ai.cuddle

import ai.cuddle.authentication.MicrosoftAuthImpl
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.custom.explore.ExploreView
import ai.cuddle.dialog.EffectivePermissionsDialogFragment
import ai.cuddle.dialog.FullScreenOnboardingDialog
import ai.cuddle.dialog.PeriodPillSelectorDialog
import ai.cuddle.presenter.DiagnosticPresenter
import ai.cuddle.presenter.ShowMoreAskPresenter
import ai.cuddle.presenter.ShowMoreTrackPresenter
import ai.cuddle.utils.Utility
import ai.cuddle.utils.ViewTooltip

import android.app.Activity
import android.app.ProgressDialog
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material.ripple.RippleHostView
import androidx.core.app.ActivityCompat
import androidx.room.InvalidationTracker

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.firebase.installations.FirebaseInstallations

import java.io.IOException

import okhttp3.internal.Util
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RealConnectionPool
import okhttp3.internal.ws.RealWebSocket

/**
 * Runs one deferred action on a held target. The private primary constructor keeps target and
 * index paired: each public constructor below fixes the index from the target's type, and run
 * casts target back according to that index.
 */
class MultiTargetRunnable private constructor(val target: Any, val index: Int) : Runnable {

    /**
     * Any index without a branch of its own, including 3 and 16, reaches the else case and is
     * treated as a RealWebSocket.
     */
    override fun run() {
        when (index) {
            0 -> {
                (target as ProgressDialog).dismiss()
            }
            1 -> {
                val activity = target as AbstractSplashActivity
                activity.handleUri(
                    activity.deepLinkUri,
                    true
                )
            }
            2 -> {
                (target as MicrosoftAuthImpl).callbacks.onAuthFinished()
            }
            4 -> {
                (target as ExploreView).exploreViewModel?.fetchExploreData()
            }
            // Stretches the dialog's window to fill the screen; it does nothing if the fragment
            // has no dialog yet or the dialog has no window.
            5 -> {
                (target as EffectivePermissionsDialogFragment).dialog?.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            6 -> {
                val onboardingDialog = target as FullScreenOnboardingDialog
                // A missing IS_BIOMETRIC_ENABLED preference counts as false, so the listener is
                // told onboarding is complete unless biometrics were turned on.
                if (!Utility.getPreferenceBoolean(
                        onboardingDialog.context,
                        "IS_BIOMETRIC_ENABLED",
                        false
                    )
                ) {
                    onboardingDialog.mListener?.onOnboardingComplete()
                }
                // Dismisses only while the dialog exists, is showing and the fragment is resumed.
                // An IllegalArgumentException from dismiss is logged, not rethrown.
                if (onboardingDialog.dialog != null && onboardingDialog.dialog?.isShowing == true && onboardingDialog.isResumed) {
                    try {
                        onboardingDialog.dismiss()
                    } catch (e: IllegalArgumentException) {
                        LoggerUtility.logInfo(
                            "FullScreenOnboardingDialog Dismiss", e.message
                        )
                    }
                }
            }
            7 -> {
                (target as PeriodPillSelectorDialog).mAdapter?.notifyDataSetChanged()
            }
            8 -> {
                (target as DiagnosticPresenter).diagnosticView.showLoading(false)
            }
            9 -> {
                (target as ShowMoreAskPresenter).pillsViewModel?.fetchPills()
            }
            10 -> {
                (target as ShowMoreTrackPresenter).pillsViewModel?.fetchPills()
            }
            11 -> {
                // Hands the view to a static helper on TooltipView rather than calling a member on
                // it.
                ViewTooltip.TooltipView.runPostedAction(target as ViewTooltip.TooltipView)
            }
            12 -> {
                (target as ComponentActivity).invalidateMenu()
            }
            13 -> {
                (target as ComponentDialog).onBackPressed()
            }
            // Dispatches a back press to the dispatcher's enabled callbacks, or to its fallback if
            // none is enabled.
            14 -> {
                (target as OnBackPressedDispatcher).onBackPressed()
            }
            15 -> {
                (target as RippleHostView).removeRipple()
            }
            17 -> {
                (target as Activity).recreate()
            }
            18 -> {
                val tracker = target as InvalidationTracker
                // The auto-close callback: triggers must be set up again on the next use.
                tracker.onAutoCloseCallback()
            }
            19 -> {
                val initializer = target as WorkInitializer
                initializer.ensureContextsScheduled()
            }
            // Passes forceRefresh = false, so a cached token can be returned; the returned Task is
            // not observed.
            20 -> {
                (target as FirebaseInstallations).getToken(false)
            }
            21 -> {
                val pool = target as RealConnectionPool
                // The lookup runs once per run, before the loop, and access is opened so that each
                // invoke below can reach the method.
                val cleanup = RealConnectionPool::class.java.getDeclaredMethod("cleanup", Long::class.javaPrimitiveType)
                cleanup.isAccessible = true
                // Evicts the longest idle connection or waits until one may be evicted; stops when the pool is empty.
                while (true) {
                    // The pool's own cleanup step (package-private in OkHttp): evicts what has idled too long, answers the wait.
                    val waitNanos = cleanup.invoke(pool, System.nanoTime()) as Long
                    if (waitNanos == -1L) {
                        return
                    }
                    // A zero wait skips waiting and calls cleanup again at once. A positive wait
                    // is split into whole milliseconds plus leftover nanoseconds for Object.wait.
                    if (waitNanos > 0L) {
                        // For example, 2,500,000 ns gives waitMillis 2 and remainingNanos 500,000,
                        // which keeps the nanosecond part below 1,000,000 as Object.wait requires.
                        val waitMillis = waitNanos / 1000000L
                        val remainingNanos = waitNanos - 1000000L * waitMillis
                        // Object.wait needs the pool's monitor held. A notify on the pool, or an
                        // interrupt, ends the wait early; an interrupt is swallowed, so the loop
                        // goes on.
                        synchronized(pool) {
                            try {
                                (pool as java.lang.Object).wait(waitMillis, remainingNanos.toInt())
                            } catch (e: InterruptedException) {
                            }
                        }
                    }
                }
            }
            else -> {
                val webSocket = target as RealWebSocket
                // Repeats until the socket reports nothing left to do; an IO failure fails the socket.
                // The socket's own write step (package-private in OkHttp).
                val writeOneFrame = RealWebSocket::class.java.getDeclaredMethod("writeOneFrame")
                // Access is opened once, before the loop, so that every invoke inside it can call
                // the method.
                writeOneFrame.isAccessible = true
                try {
                    // Loops while the reflected call returns true; the empty body means all the
                    // work happens inside invoke.
                    while (writeOneFrame.invoke(webSocket) as Boolean) {
                    }
                } catch (e: java.lang.reflect.InvocationTargetException) {
                    // Reflection wraps anything thrown in InvocationTargetException. An
                    // IOException cause fails the socket with a null response; any other cause
                    // rethrows the wrapper unchanged.
                    webSocket.failWebSocket(e.targetException as? IOException ?: throw e, null)
                }
            }
        }
    }

    /**
     * Each overload picks the index from the argument's static type at compile time.
     */
    constructor(activity: AbstractSplashActivity) : this(activity, 1)
    constructor(auth: MicrosoftAuthImpl) : this(auth, 2)
    constructor(view: ExploreView) : this(view, 4)
    constructor(fragment: EffectivePermissionsDialogFragment) : this(fragment, 5)
    constructor(dialog: FullScreenOnboardingDialog) : this(dialog, 6)
    constructor(dialog: PeriodPillSelectorDialog) : this(dialog, 7)
    constructor(presenter: DiagnosticPresenter) : this(presenter, 8)
    constructor(presenter: ShowMoreAskPresenter) : this(presenter, 9)
    constructor(presenter: ShowMoreTrackPresenter) : this(presenter, 10)
    constructor(view: ViewTooltip.TooltipView) : this(view, 11)
    /**
     * Kotlin picks the most specific overload, so a value typed as ComponentActivity gets 12 and a
     * menu refresh, not 17 and recreate. Only an argument whose static type is Activity, or a
     * subclass without its own overload, gets 17.
     */
    constructor(activity: Activity) : this(activity, 17)
    /**
     * ProgressDialog extends AlertDialog, not ComponentDialog, so it maps to 0 and is dismissed.
     */
    constructor(dialog: ProgressDialog) : this(dialog, 0)
    constructor(activity: ComponentActivity) : this(activity, 12)
    constructor(dialog: ComponentDialog) : this(dialog, 13)
    constructor(dispatcher: OnBackPressedDispatcher) : this(dispatcher, 14)
    constructor(view: RippleHostView) : this(view, 15)
    constructor(tracker: InvalidationTracker) : this(tracker, 18)
    constructor(initializer: WorkInitializer) : this(initializer, 19)
    constructor(installations: FirebaseInstallations) : this(installations, 20)
    constructor(pool: RealConnectionPool) : this(pool, 21)
    constructor(socket: RealWebSocket) : this(socket, 22)

}
