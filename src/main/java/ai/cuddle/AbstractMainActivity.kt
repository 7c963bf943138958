/*
 * Builds the main screen. onCreate inflates the binding and adds the four tab fragments, but only
 * on a first creation. It then connects the ask box and the bottom navigation to listener objects,
 * subscribes to the user configuration stream and registers twelve local broadcast receivers.
 * onDestroy unregisters the same twelve, clears the subscription, cancels alertTimer, drops
 * pending handler posts and unregisters from EventBus. Each receiver reads its extras and shows a
 * message in a banner view through showBanner, or in a snackbar through showTrackSnackBar; most
 * then call start() on an object built from this activity. Subclasses supply the navigation
 * listener, widgets, welcome screens and device logout through the abstract methods, and onCreate
 * calls several of them only after the binding exists.
 */
package ai.cuddle

import ai.cuddle.authentication.SessionManager
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.custom.VoiceDialog
import ai.cuddle.data.Result
import ai.cuddle.data.viewmodels.MainViewModel
import ai.cuddle.databinding.ActivityMainBinding
import ai.cuddle.dialog.ResyncDataConfirmationDialogFragment
import ai.cuddle.event.wrapper.ShowExploreFeedbackDialogEvent
import ai.cuddle.fragments.AskFragment
import ai.cuddle.fragments.AutoAnalysisListFragment
import ai.cuddle.fragments.DiagnosticFragment
import ai.cuddle.fragments.MultiTrackboardFragment
import ai.cuddle.fragments.ProfileFragment
import ai.cuddle.models.answer.explore.UserContextRelationVO
import ai.cuddle.models.banner.Banner
import ai.cuddle.models.tracks.BulkAddToTrackResponse
import ai.cuddle.models.user.info.UserConfig
import ai.cuddle.presenter.AskPresenter
import ai.cuddle.presenter.DiagnosticPresenter
import ai.cuddle.presenter.MultiTrackboardPresenter
import ai.cuddle.presenter.TrackboardPresenter
import ai.cuddle.service.IConfigurationSettings
import ai.cuddle.sift.R
import ai.cuddle.sift.activities.CuddleLoginActivity
import ai.cuddle.utils.Utility
import ai.cuddle.utils.showDialogSafely
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.transitionseverywhere.Fade
import com.transitionseverywhere.TransitionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException

/**
 * The main screen: the Ask / Board / Insights / Account tabs under a bottom navigation,
 * the ask box, the banners raised by local broadcasts and the forced logout.
 * [ai.cuddle.sift.activities.MainActivity] supplies the tab listener, the device logout,
 * the widgets and the welcome screens.
 */
abstract class AbstractMainActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE = 0

        /** [updateVisibility] flag: the voice button shows the mic again. */
        const val VISIBILITY_VOICE_BUTTON = 16
    }

    /**
     * Set in onCreate before setContentView. Every receiver and most methods here dereference it,
     * so any call reaching them before onCreate would throw UninitializedPropertyAccessException.
     */
    lateinit var mainBinding: ActivityMainBinding

    /**
     * The arguments follow the androidx ViewModelLazy order: class, store producer, factory
     * producer, extras producer. The view model is created on first access, which is the
     * observeUserData call in onCreate.
     */
    val mainViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        AbstractMainActivitySpecialInlinedViewModelsDefaultClosure2(this),
        AbstractMainActivitySpecialInlinedViewModelsDefaultClosure(this),
        AbstractMainActivitySpecialInlinedViewModelsDefaultClosure3(null, this)
    )

    val sessionManager = SessionManager()

    var webView: WebView? = null
    var pendingRequest: Any? = null
    var userConfig: UserConfig? = null

    /**
     * onCreate starts it at the Ask tab title. refreshTabState compares it with that title to
     * decide whether the app bar shows. autoAnalysisBroadcast compares it with the Nudges title to
     * choose between the inline message and the badge.
     */
    var currentTabTitle: String = ""
    /**
     * Written only through setActiveFragment; its values are the fragment tags that onCreate uses
     * when adding the fragments.
     */
    var currentFragmentTag: String = "ASK_FRAGMENT"
    var keepCurrentTab = false
    var askFragmentTag: String? = "ASK_FRAGMENT"
    /**
     * showTrackboardFragment writes "MULTI_TRACK_FRAGMENT" back into this field after it puts the
     * boards list in the container again.
     */
    var trackboardFragmentTag: String? = "MULTI_TRACK_FRAGMENT"
    var diagnosticFragmentTag: String? = "DIAGNOSTIC_FRAGMENT"
    var profileFragmentTag: String? = "PROFILE_FRAGMENT"

    /**
     * Every use in this class goes through ?., so while a presenter is null, refreshTrackboard and
     * cancelQuery's clearSearch step simply do nothing.
     */
    var askPresenter: AskPresenter? = null
    var trackboardPresenter: TrackboardPresenter? = null
    var multiTrackboardPresenter: MultiTrackboardPresenter? = null
    var diagnosticPresenter: DiagnosticPresenter? = null
    var autoAnalysisListFragment: AutoAnalysisListFragment? = null

    /**
     * Read by updateVisibility. When it is false, the mic stays hidden even when the voice-button
     * flag is passed.
     */
    var voiceEnabled = true
    /**
     * Set before startVoiceRecognition when the activity was launched from the widget's voice
     * action.
     */
    var voiceRequested = false
    /**
     * Cancelled in onDestroy, so a timer that is still counting does not fire into a destroyed
     * activity.
     */
    var alertTimer: CountDownTimer? = null
    var isNewApp = false
    var queueType = 10L

    /**
     * Holds the userConfigSubject subscription. onDestroy clears it, so the subject stops calling
     * into this activity once it is destroyed.
     */
    private val disposables = CompositeDisposable()

    /**
     * Bound to the main looper, so delayed fragment transactions run on the UI thread. onDestroy
     * removes all of its pending posts.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Installed on the bottom navigation in onCreate. handleSnackbarAction also reaches it
     * indirectly, because selecting an item by id invokes it.
     */
    abstract fun getNavigationItemSelectedListener(): BottomNavigationView.OnNavigationItemSelectedListener

    /** Logs the device out on the server, then ends the session; [reLogin] marks a removal from the project. */
    abstract fun registerDeviceToken(reLogin: Boolean)

    abstract fun updateWidgets()

    abstract fun showWelcomeSplash()

    /**
     * Called from onCreate on a first launch, and again whenever showLearnMore runs.
     */
    abstract fun showFullScreenOnboarding()

    abstract fun relogin()

    /**
     * No-op by default; subclasses may override it.
     */
    open fun onSplashDismissed() {}

    private val themeBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // When no theme tokens are available, the broadcast is ignored and the status bar
            // keeps its colour.
            val tokens = AskApplication.getTokens2() ?: return
            window.statusBarColor = Utility.parseColor(tokens.appHeader)
        }
    }

    private val autoAnalysisBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // On the Nudges tab the ready message appears in place. On any other tab only the
            // badge and the icon appear, so the user is pointed to that tab.
            if (currentTabTitle == getString(R.string.TAB_CONTROLLER_NUDGES_TAB_TITLE)) {
                mainBinding.autoAnalysisView.text = getString(R.string.AUTO_ANALYSIS_READY_MESSAGE)
                mainBinding.autoAnalysisView.visibility = View.VISIBLE
                AbstractMainActivityAutoAnalysisBroadcastOnReceiveClosure1x1(this@AbstractMainActivity).start()
            } else {
                mainBinding.autoAnalysisBadge.visibility = View.VISIBLE
                mainBinding.autoAnalysisIcon.visibility = View.VISIBLE
                AbstractMainActivityAutoAnalysisBroadcastOnReceiveClosure1x4(this@AbstractMainActivity).start()
                AbstractMainActivityAutoAnalysisBroadcastOnReceiveClosure1x8(this@AbstractMainActivity).start()
            }
        }
    }

    private val newDiagnosticBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Slides in from the left, like the timezone and trackboard banners; the no-network,
            // project and bulk-add banners slide in from the bottom.
            showBanner(mainBinding.newDiagnosticView, getString(R.string.NEW_NUDGE_MESSAGE), R.anim.slide_left_in)
            AbstractMainActivityNewDiagnosticBroadcastOnReceiveClosure1x1(this@AbstractMainActivity).start()
        }
    }

    private val timeZoneChangeBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A broadcast without a "Message" extra still shows the banner, but with empty text.
            showBanner(mainBinding.timezoneView, intent?.getStringExtra("Message") ?: "", R.anim.slide_left_in)
            AbstractMainActivityTimeZoneChangeBroadcastOnReceiveTimezoneCountDownTimerClosure1x1(this@AbstractMainActivity).start()
        }
    }

    private val trackboardRenamedBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val name = intent?.getStringExtra("TRACKBOARD_NAME") ?: ""
            showBanner(mainBinding.trackboardRenamedView, getString(R.string.TRACKBOARD_RENAMED_MESSAGE, name), R.anim.slide_left_in)
            AbstractMainActivityTrackboardRenamedBroadcastOnReceiveRenameTrackboardCountDownTimerClosure1x1(this@AbstractMainActivity).start()
            // After the banner appears, the board presenter's view is asked to refresh its boards.
            // When there is no presenter yet, nothing is refreshed.
            refreshTrackboard()
        }
    }

    private val trackboardDeletedBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val name = intent?.getStringExtra("TRACKBOARD_NAME") ?: ""
            showBanner(mainBinding.trackboardDeletedView, getString(R.string.TRACKBOARD_DELETED_MESSAGE, name), R.anim.slide_left_in)
            AbstractMainActivityTrackboardDeletedBroadcastOnReceiveClosure1x1(this@AbstractMainActivity).start()
            refreshTrackboard()
        }
    }

    private val noNetworkBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            showBanner(mainBinding.noNetworkView, getString(R.string.NO_NETWORK_MESSAGE), R.anim.slide_bottom_in)
            // The timer runs 3000 ms with 1000 ms ticks and overrides only onFinish. The banner
            // therefore stays fully shown for about three seconds before the slide-out animation
            // starts.
            object : ICustomCountDownTimer(3000L, 1000L) {
                override fun onFinish() {
                    // The animation is loaded with the application context rather than the
                    // activity context, and the listener built from this activity handles its end.
                    val hideAnimation = AnimationUtils.loadAnimation(AskApplication.context, R.anim.slide_bottom_out)
                    hideAnimation.setAnimationListener(AbstractMainActivityShowNoNetworkMessageOnFinishClosure1x1(this@AbstractMainActivity))
                    mainBinding.noNetworkView.startAnimation(hideAnimation)
                }
            }.start()
        }
    }

    private val projectAddedBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val name = intent?.getStringExtra("PROJECT_DISPLAY_NAME") ?: ""
            showBanner(mainBinding.newProjectNotification, getString(R.string.NEW_PROJECT_ADDED_MESSAGE, name), R.anim.slide_bottom_in)
            AbstractMainActivityShowNewProjectAddedNotificationClosure(this@AbstractMainActivity).start()
        }
    }

    private val projectRemovedBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Unlike the added-project banner, the name comes from the saved preference rather
            // than from the intent, so it is the project stored before removal. When nothing is
            // stored, the name is empty.
            val name = Utility.getPreferenceString(this@AbstractMainActivity, "PROJECT_DISPLAY_NAME", "")
            showBanner(mainBinding.notificationView, getString(R.string.REMOVED_FROM_PROJECT_MESSAGE, name), R.anim.slide_bottom_in)
            AbstractMainActivityShowRemovedFromProjectNotificationClosure(this@AbstractMainActivity).start()
        }
    }

    private val bulkAddToTrackBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Returns when the extra is absent. The cast is to a nullable type, so a missing extra
            // gives null rather than an exception.
            val response = intent?.getSerializableExtra("BULK_ADD_TO_TRACK_RESPONSE") as BulkAddToTrackResponse? ?: return
            val source = intent.getStringExtra("SOURCE") ?: ""
            showBanner(mainBinding.bulkAddToTrackView, getString(R.string.BULK_ADD_TO_TRACK_MESSAGE, response.trackboardName ?: ""), R.anim.slide_bottom_in)
            AbstractMainActivityShowBulkAddToTrackMessageClosure2(this@AbstractMainActivity).start()
            // The detail banner appears only when the error list has entries. Its text is failures
            // over total: 2 errors out of 5 reads "2/5", and a null total reads "2/0".
            if (!response.error.isNullOrEmpty()) {
                // The click listener is attached before the detail banner becomes visible, so the
                // banner is tappable as soon as it slides in.
                mainBinding.bulkAddToTrackDetailView.setOnClickListener(ActionClickListener2(source, this@AbstractMainActivity, response))
                showBanner(mainBinding.bulkAddToTrackDetailView, "${response.error!!.size}/${response.total ?: 0}", R.anim.slide_bottom_in)
                AbstractMainActivityShowBulkAddToTrackMessageClosure3(this@AbstractMainActivity).start()
            }
        }
    }

    private val addToTrackBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // An absent board name or source becomes an empty string rather than null.
            showTrackSnackBar(getString(R.string.ADD_TO_TRACK_MESSAGE, intent?.getStringExtra("TRACKBOARD_NAME") ?: ""), intent?.getStringExtra("SOURCE") ?: "")
        }
    }

    private val removeFromTrackBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            showTrackSnackBar(getString(R.string.REMOVE_FROM_TRACK_MESSAGE, intent?.getStringExtra("TRACKBOARD_NAME") ?: ""), intent?.getStringExtra("SOURCE") ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)

        currentTabTitle = getString(R.string.TAB_CONTROLLER_ASK_TAB_TITLE)
        // After recreation, the FragmentManager restores the four fragments under their tags, so
        // adding them again would create duplicates. commitNow makes them present synchronously,
        // so setActiveFragment can find them on the next line.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.askFragmentLayout, AskFragment(), "ASK_FRAGMENT")
                .add(R.id.trackboardFragmentLayout, MultiTrackboardFragment(), "MULTI_TRACK_FRAGMENT")
                .add(R.id.diagnosticFragmentLayout, DiagnosticFragment(), "DIAGNOSTIC_FRAGMENT")
                .add(R.id.profileFragmentLayout, ProfileFragment(), "PROFILE_FRAGMENT")
                .commitNow()
        }
        // Marks the Ask fragment as visible and every other fragment as hidden. This matches
        // currentTabTitle, which was set to the Ask title above.
        setActiveFragment("ASK_FRAGMENT")
        refreshTabState()

        mainBinding.bottomNavigation.setOnNavigationItemSelectedListener(getNavigationItemSelectedListener())
        mainBinding.questionInput.setOnEditorActionListener(EditorActionListener(this))
        mainBinding.questionInput.setOnTouchListener(ScreenTouchListener(this))
        mainBinding.questionInput.onFocusChangeListener = app.focus.TextFocusListener(this)
        mainBinding.voiceButton.setOnClickListener(ActionClickListener(this, 5))
        mainBinding.tooltipOverlay.setOnClickListener(ActionClickListener(this, 0))
        mainBinding.alertNotificationView.setOnClickListener(ActionClickListener(this, 6))
        mainBinding.driverAnalysisNotificationView.setOnClickListener(ActionClickListener(this, 7))
        mainBinding.autoAnalysisNotificationView.setOnClickListener(ActionClickListener(this, 13))

        // The subscription stays in disposables until onDestroy, and each emission is handled on
        // the main thread.
        disposables.add(
            AskApplication.userConfigSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { config ->
                    // A config that arrived anew (not the one republished with the grid values after each download) may have queued grid answers
                    if (config !== userConfig) observeData()
                    // This assignment comes after the identity check. Swapping the two lines would
                    // make the check always false. On the first emission userConfig is still null,
                    // so observeData runs.
                    userConfig = config
                }
        )
        // Started after the config subscription and before the receivers are registered.
        mainViewModel.observeUserData()

        // Each receiver registered here must also appear in onDestroy's list.
        // LocalBroadcastManager keeps a receiver until it is unregistered, and these receivers
        // touch mainBinding.
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        broadcastManager.registerReceiver(themeBroadcast, IntentFilter("UPDATE_THEME_BROADCAST"))
        broadcastManager.registerReceiver(autoAnalysisBroadcast, IntentFilter("AUTO_ANALYSIS_BROADCAST"))
        broadcastManager.registerReceiver(newDiagnosticBroadcast, IntentFilter("NEW_DIAGNOSTIC_BROADCAST_ACTION"))
        broadcastManager.registerReceiver(timeZoneChangeBroadcast, IntentFilter("TIMEZONE_CHANGED_BROADCAST"))
        broadcastManager.registerReceiver(trackboardRenamedBroadcast, IntentFilter("TRACKBOARD_RENAMED_BROADCAST"))
        broadcastManager.registerReceiver(trackboardDeletedBroadcast, IntentFilter("TRACKBOARD_DELETED_BROADCAST"))
        broadcastManager.registerReceiver(noNetworkBroadcast, IntentFilter("NO_NETWORK_BROADCAST"))
        broadcastManager.registerReceiver(projectAddedBroadcast, IntentFilter("NEW_PROJECT_ADDED_BROADCAST"))
        broadcastManager.registerReceiver(projectRemovedBroadcast, IntentFilter("REMOVED_FROM_PROJECT_BROADCAST"))
        broadcastManager.registerReceiver(bulkAddToTrackBroadcast, IntentFilter("BULK_ADD_TO_TRACK_BROADCAST"))
        broadcastManager.registerReceiver(addToTrackBroadcast, IntentFilter("ADD_TO_TRACK_BROADCAST"))
        broadcastManager.registerReceiver(removeFromTrackBroadcast, IntentFilter("REMOVE_FROM_TRACK_BROADCAST_ACTION"))

        // The preference defaults to false, so a launch that has never stored it shows both the
        // splash and the full-screen onboarding.
        if (!Utility.getBooleanPref(this, "ONBOARDING_WELCOME_SCREEN", false)) {
            showWelcomeSplash()
            showFullScreenOnboarding()
        }
        // Runs even when the config subscription has already triggered observeData.
        observeData()
        fetchConfiguration()
        showInAppBanner()
        updateWidgets()
        // Only the exact "WIDGET_ACTION_VOICE" value opens the voice dialog; any other extra, or
        // none, leaves the screen as it is.
        if (intent.getStringExtra("WIDGET") == "WIDGET_ACTION_VOICE") {
            voiceRequested = true
            startVoiceRecognition()
        }
        // Registered last, so the explore feedback event handler can only run once the rest of
        // onCreate has completed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        // This is the same twelve receivers registered in onCreate.
        for (receiver in listOf(
            themeBroadcast, autoAnalysisBroadcast, newDiagnosticBroadcast, timeZoneChangeBroadcast,
            trackboardRenamedBroadcast, trackboardDeletedBroadcast, noNetworkBroadcast,
            projectAddedBroadcast, projectRemovedBroadcast, bulkAddToTrackBroadcast, addToTrackBroadcast, removeFromTrackBroadcast
        )) {
            broadcastManager.unregisterReceiver(receiver)
        }
        disposables.clear()
        alertTimer?.cancel()
        // A null token removes every pending post, including a showTrackboardFragment swap that
        // has not run yet.
        mainHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** Starts downloading the insights waiting in the download queue. */
    private fun observeData() {
        // lifecycleScope cancels this job when the activity is destroyed, and Dispatchers.IO keeps
        // the work off the main thread.
        lifecycleScope.launch(Dispatchers.IO, block = AbstractMainActivityObserveDataClosure1x1(this))
    }

    /** Saves the speech service's key from the app's configuration; voice questions are posted with it. */
    private fun fetchConfiguration() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // execute() blocks, which is why this runs on Dispatchers.IO. An error response
                // has a null body, so no key is read and any previously saved key stays in place.
                val response = Utility.getApiClient().create(IConfigurationSettings::class.java).getConfiguration().execute()
                val key = response.body()?.voiceSubscriptionKey
                if (key != null) {
                    Utility.saveStringPreference(this@AbstractMainActivity, "VOICE_SUBSCRIPTION_KEY", key)
                }
            } catch (ex: IOException) {
                // Only network failures are caught; any other exception thrown by the call is not
                // handled here.
                LoggerUtility.logWarning("Configuration", "Configuration not fetched ${ex.localizedMessage}")
            }
        }
    }

    /** Shows the first in-app banner for mobile; its link opens in a browser. */
    private fun showInAppBanner() {
        // Runs on the main dispatcher, because it updates the banner view directly after the
        // fetch.
        lifecycleScope.launch {
            val banners: Result<List<Banner>>? = AskApplication.repository?.fetchBannersForMobile()
            // A missing repository gives null, which fails this check the same way an error result
            // does, so no banner is shown.
            if (banners !is Result.Success) return@launch
            // An empty list shows nothing. When there are several banners, only the first is
            // shown.
            val banner = banners.data.firstOrNull() ?: return@launch
            val text = SpannableString(banner.message ?: "")
            if (!banner.link.isNullOrEmpty()) {
                // The span covers the whole message. LinkMovementMethod is what routes taps on the
                // text to click-handling spans, so it is set only when there is a link.
                text.setSpan(AbstractMainActivityOnCreateClosure28x1x1(banner, this@AbstractMainActivity), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mainBinding.bannerText.movementMethod = LinkMovementMethod.getInstance()
            }
            mainBinding.bannerText.text = text
            mainBinding.bannerText.visibility = View.VISIBLE
            val onLineCount = AbstractMainActivityOnCreateClosure28x1x2(this@AbstractMainActivity)
            // lineCount is only valid after layout, so it is read in a post that runs after the
            // text has been measured.
            mainBinding.bannerText.post { onLineCount(mainBinding.bannerText.lineCount) }
        }
    }

    /**
     * Only shows the banner; hiding it is left to the objects each receiver starts.
     */
    private fun showBanner(banner: android.widget.TextView, message: String, animation: Int) {
        banner.text = message
        banner.visibility = View.VISIBLE
        banner.startAnimation(AnimationUtils.loadAnimation(this, animation))
    }

    /** Marks the fragment with [tag] as the one the user sees. */
    fun setActiveFragment(tag: String) {
        currentFragmentTag = tag
        for (fragment in supportFragmentManager.fragments) {
            // Only the fragment whose tag equals [tag] gets true; all others get false. For
            // example, "ASK_FRAGMENT" hides the board, insights and account fragments.
            fragment.userVisibleHint = fragment.tag == tag
        }
    }

    /** The ask box belongs to the Ask tab only; the bottom navigation shows fully on every tab. */
    fun refreshTabState() {
        val onAskTab = currentTabTitle == getString(R.string.TAB_CONTROLLER_ASK_TAB_TITLE)
        mainBinding.appBarLayout.visibility = if (onAskTab) View.VISIBLE else View.GONE
        // Resets any offset, so the bottom navigation is fully on screen after each tab change.
        mainBinding.bottomNavigation.translationY = 0f
    }

    /** Puts the boards list back in the Board tab after [delay] milliseconds. */
    fun showTrackboardFragment(delay: Long) {
        mainHandler.postDelayed({
            // commitAllowingStateLoss is used because the post may run after onSaveInstanceState,
            // where commit() would throw. The replace drops whatever fragment currently fills the
            // board container.
            supportFragmentManager.beginTransaction()
                .replace(R.id.trackboardFragmentLayout, MultiTrackboardFragment(), "MULTI_TRACK_FRAGMENT")
                .commitAllowingStateLoss()
            trackboardFragmentTag = "MULTI_TRACK_FRAGMENT"
            setActiveFragment("MULTI_TRACK_FRAGMENT")
        }, delay)
    }

    fun refreshTrackboard() {
        multiTrackboardPresenter?.view?.refreshTrackboards()
    }

    fun resyncData() {
        // The flag is cleared before the download starts, and the confirmation dialog is shown
        // afterwards.
        userConfig?.resyncData = false
        observeData()
        ResyncDataConfirmationDialogFragment().showDialogSafely(supportFragmentManager, "RESYNC_DATA_DIALOG")
    }

    fun showSnackBar(message: String) {
        // Anchoring to the bottom navigation places the snackbar above it rather than over it.
        Snackbar.make(mainBinding.rootCoordinator, message, Snackbar.LENGTH_LONG)
            .setAnchorView(mainBinding.bottomNavigation)
            .show()
    }

    /** An answer added to or removed from a board: the snackbar's "View" action opens the Board tab. */
    private fun showTrackSnackBar(message: String, source: String) {
        val snackbar = Snackbar.make(mainBinding.rootCoordinator, message, Snackbar.LENGTH_LONG)
            .setAnchorView(mainBinding.bottomNavigation)
        // The listener gets the snackbar itself along with the source of the change.
        snackbar.setAction(R.string.SNACKBAR_VIEW_ACTION, ActionClickListener2(this, source, snackbar))
        snackbar.show()
    }

    /** Clears the question and hides the cancel button. */
    fun cancelQuery() {
        mainBinding.questionInput.setText("")
        // Clears the saved question too, so the question that was typed is not restored later.
        Utility.saveString(AskApplication.context, "ENTERED_QUESTION_SHARED_PREF_KEY", "")
        askPresenter?.view?.clearSearch()
        val fade = Fade()
        fade.addListener(AbstractMainActivityOnHideCancelButtonClosure(this))
        // The transition must begin before the visibility change below, so that the change fades
        // instead of snapping.
        TransitionManager.beginDelayedTransition(mainBinding.searchBar, fade)
        mainBinding.voiceButton.visibility = View.GONE
    }

    fun updateVisibility(flags: Int) {
        // A bit test: flags of 16, or 16 combined with other bits, reset the mic, while 0 leaves
        // the button unchanged.
        if ((flags and VISIBILITY_VOICE_BUTTON) != 0) {
            mainBinding.voiceButton.setImageResource(R.drawable.ic_mic)
            mainBinding.voiceButton.tag = "TAG_VOICE"
            mainBinding.voiceButton.visibility = if (voiceEnabled) View.VISIBLE else View.GONE
        }
    }

    fun startVoiceRecognition() {
        VoiceDialog().show(supportFragmentManager, "VOICE_DIALOG")
    }

    /** Opens the mail app to write feedback about the app. */
    fun openFeedback() {
        // A bare "mailto:" limits the chooser to mail apps and leaves the recipient for the user
        // to fill in.
        val feedbackIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " feedback")
        startActivity(Intent.createChooser(feedbackIntent, null))
    }

    fun showLearnMore() {
        showFullScreenOnboarding()
    }

    /** The topic list opens over the screen; the overlay closes it. */
    fun setTopicExpanded(expanded: Boolean) {
        mainBinding.tooltipOverlay.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    /** The snackbar's "View" action opens the Board tab. */
    fun handleSnackbarAction(source: String) {
        // Setting the selected item id invokes the navigation listener as if the Board tab had
        // been tapped.
        mainBinding.bottomNavigation.selectedItemId = R.id.navigation_dashboard
    }

    /** The removed-from-project banner has been shown: the session ends. */
    fun onRemovedFromProjectTimerFinished() {
        mainBinding.notificationView.visibility = View.GONE
        registerDeviceToken(true)
    }

    /**
     * Ends the session and opens the sign-in screen; [passwordChanged] tells it the password
     * changed elsewhere, [removedFromProject] that the user lost access to the project.
     */
    fun launchLoginActivity(passwordChanged: Boolean = false, removedFromProject: Boolean = false) {
        // Session data is cleared first, and the NEW_TASK | CLEAR_TASK flags remove the existing
        // task, so Back cannot return to this screen.
        Utility.clearSessionData(this)
        val loginIntent = Intent(this, CuddleLoginActivity::class.java)
        loginIntent.putExtra("LOGOUT", true)
        loginIntent.putExtra("CHANGE_PASSWORD_LOGOUT_INTENT", passwordChanged)
        loginIntent.putExtra("REMOVED_FROM_PROJECT", removedFromProject)
        loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(loginIntent)
        finish()
    }

    /** A long-pressed explore answer: the user picks more or less answers like it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowExploreFeedbackDialog(event: ShowExploreFeedbackDialogEvent) {
        AlertDialog.Builder(this)
            .setTitle(event.groupName)
            .setPositiveButton(R.string.EXPLORE_FEEDBACK_MORE) { _, _ -> sendFeedback(event.relationVO, true) }
            .setNegativeButton(R.string.EXPLORE_FEEDBACK_LESS) { _, _ -> sendFeedback(event.relationVO, false) }
            .show()
    }

    /** The feedback is sent when its snackbar times out; a snackbar swiped away sends nothing. */
    fun sendFeedback(relation: UserContextRelationVO, showMore: Boolean) {
        Snackbar.make(mainBinding.rootCoordinator, if (showMore) R.string.EXPLORE_FEEDBACK_MORE else R.string.EXPLORE_FEEDBACK_LESS, Snackbar.LENGTH_SHORT)
            .setAnchorView(mainBinding.bottomNavigation)
            .addCallback(AbstractMainActivitySendFeedbackClosure(relation, showMore))
            .show()
    }
}
