/*
 * MainActivity answers the callbacks of the app's tab fragments, dialogs and bottom sheets by
 * opening screens and sheets over its fragment layouts, redrawing the answer on screen, running
 * follow calls and setting up biometric sign-in. The answer detail is always looked up by the
 * fragment tag "SHOW_MORE_ASK_FRAGMENT": onPillsDomainSelected adds it, and the pivot,
 * column-settings and follow callbacks find it by that tag; for a pivot they fall back to the Ask
 * tab's presenter when it is absent. A local logout receiver is registered in onResume and removed
 * in onPause, so it only acts while the activity is in the foreground. Server calls run on
 * RxJava's io scheduler and their results are handled on the main thread. Many interface methods
 * are empty, so those events have no effect here.
 */
package ai.cuddle.sift.activities

import ai.cuddle.AbstractMainActivity
import ai.cuddle.AskApplication
import ai.cuddle.dialog.DialogActionRunnable
import ai.cuddle.dialog.EnableFingerPrintDialog
import ai.cuddle.dialog.FullScreenOnboardingDialog
import ai.cuddle.dialog.AddToTrackDialog
import ai.cuddle.event.wrapper.AddToTrackDialogEvent
import ai.cuddle.event.wrapper.AskDiscoverEvent
import ai.cuddle.event.wrapper.ExploreAnswerClickEvent
import ai.cuddle.fragments.AnswerOptionsListDialogFragment
import ai.cuddle.fragments.NudgesMoreInfoFragment
import ai.cuddle.fragments.callbacks.OnShowMoreFragmentInteractionListener
import ai.cuddle.models.Pills
import ai.cuddle.models.alert.AlertWraper
import ai.cuddle.models.answer.Query
import ai.cuddle.models.follow.Data
import ai.cuddle.models.follow.Follow
import ai.cuddle.models.follow.FollowPermission
import ai.cuddle.models.follow.FollowRequest
import ai.cuddle.models.follow.UnFollowRequest
import ai.cuddle.models.user.info.FollowingQuery
import ai.cuddle.service.IAskService
import ai.cuddle.utils.CustomMenuItem
import ai.cuddle.fragments.AskFragment
import ai.cuddle.fragments.SettingsBottomSheet
import ai.cuddle.fragments.ShareResultConsumer
import ai.cuddle.fragments.ShowMoreAskFragment
import ai.cuddle.fragments.callbacks.IGlobalCallback
import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.PillsDomain
import ai.cuddle.models.answer.Attribute
import ai.cuddle.models.answer.explore.QueryVO
import ai.cuddle.models.onboarding.SetOnboardingRequest
import ai.cuddle.models.answer.explore.UserContextRelationVO
import ai.cuddle.models.query.interpretation.elements.period.AbstractTemporalElement
import ai.cuddle.models.tableSettings.columnSettings.ColumnSettings
import ai.cuddle.models.tableSettings.TablePivot
import ai.cuddle.custom.explore.ExploreDropDownView
import ai.cuddle.dialog.LogoutConfirmationDialog
import ai.cuddle.fragments.AnalysisDetailBottomSheet
import ai.cuddle.fragments.AutoAnalysisBottomSheet
import ai.cuddle.fragments.AutoAnalysisListFragment
import ai.cuddle.fragments.AutoAnalysisSortOptionBottomSheetDialogFragment
import ai.cuddle.fragments.ProfileFragment
import ai.cuddle.fragments.callbacks.INetworkCallback
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.analysis.analysislist.Order
import ai.cuddle.models.autoAnalysis.AutoAnalysisSections
import ai.cuddle.models.device.DeviceDetails
import ai.cuddle.models.whitelabelling.Theme
import ai.cuddle.service.ITokenServices
import ai.cuddle.sift.R
import ai.cuddle.sift.appwidget.VoiceWidget
import ai.cuddle.utils.EnvironmentPropertyUtil
import ai.cuddle.utils.Utility
import ai.cuddle.utils.showDialogSafely

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.navigation.MainActivityRunnable
import app.navigation.MainTabListener

import com.fasterxml.jackson.databind.node.ObjectNode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomnavigation.BottomNavigationView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

import javax.crypto.Cipher

/**
 * Each listener interface below is answered by one of the overrides; an empty body means that
 * event is ignored by this activity.
 */
class MainActivity : AbstractMainActivity(),
    FullScreenOnboardingDialog.OnFullScreenOnboardingInteractionListener, AskFragment.OnAskFragmentInteractionListener,
    IGlobalCallback, ProfileFragment.OnProfileInteractionListener, LogoutConfirmationDialog.ProfileListener,
    EnableFingerPrintDialog.BiometricListener, INetworkCallback, OnShowMoreFragmentInteractionListener {

    /**
     * Returned by getNavigationItemSelectedListener; it is a var, so replacing it changes what the
     * base class receives on its next call.
     */
    var navigationItemListener: BottomNavigationView.OnNavigationItemSelectedListener = MainTabListener(this, 2)

    /**
     * Receives "LOGOUT_BROADCAST" through LocalBroadcastManager only between onResume and onPause,
     * so a broadcast sent while the activity is paused is not seen here. It ends the session,
     * refreshes the widgets, then opens login.
     */
    private val logoutBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The web view reference is dropped before the session and its stored data are
            // cleared.
            webView = null
            sessionManager.logout(this@MainActivity, false)
            Utility.clearSessionData(this@MainActivity)
            // Builds the same widget refresh broadcast as updateWidgets, so the voice widgets
            // redraw for the signed-out state.
            val widgetUpdateIntent = Intent(this@MainActivity, VoiceWidget::class.java)
            widgetUpdateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val widgetManager = AppWidgetManager.getInstance(application)
            // If no voice widget is placed this is an empty array and the broadcast still goes
            // out, reaching no widget.
            val widgetIds = widgetManager.getAppWidgetIds(
                ComponentName(application, VoiceWidget::class.java)
            )
            widgetUpdateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
            sendBroadcast(widgetUpdateIntent)
            // A password-change logout on API 23+ tells the login screen the password changed; every other case
            // goes straight to the login screen.
            if (intent != null && intent.getBooleanExtra("CHANGE_PASSWORD_LOGOUT_INTENT", false)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    launchLoginActivity(true, false)
                } else {
                    launchLoginActivity()
                }
            } else {
                launchLoginActivity()
            }
        }
    }
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    override fun onSplashDismissed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API requires registration before the activity is started, which is
        // why this happens in onCreate, ahead of any launch.
        requestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                MainTabListener(this, 0)
            )

        // Three cases: already granted only logs; not granted with no rationale to show launches
        // the system request; not granted when a rationale should be shown does nothing here, so
        // no prompt appears.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            Log.e("TAG", "onCreate: PERMISSION GRANTED")
        } else if (!shouldShowRequestPermissionRationale(
                Manifest.permission.POST_NOTIFICATIONS)
        ) {
            requestPermissionLauncher.launch(
                Manifest.permission.POST_NOTIFICATIONS
            )
        }


    }

    /**
     * Posts MainActivityRunnable(this, 0) to the UI thread, starts a separate thread for
     * MainActivityRunnable(this, 1), then sends this device's details to logoutDevice. reLogin is
     * only handed to ShareResultConsumer; relogin and onLogout both pass false.
     */
    override fun registerDeviceToken(reLogin: Boolean) {
        runOnUiThread(MainActivityRunnable(this, 0))
        val deviceRegister = Thread(MainActivityRunnable(this,1))
        deviceRegister.start()
        // Null when no FCM token was ever saved; DeviceDetails then carries a null token.
        val fcmToken :String? = Utility.getStringPreference(this, "FCM_TOKEN_PREFERENCE", null)
        val tokenServices =
            Utility.getApiClient().create(ITokenServices::class.java)
        val deviceDetails = DeviceDetails(
            "Android", fcmToken, Utility.getDeviceId(this)
        )
        if (tokenServices != null) {
            // subscribeOn places the request on the io scheduler whatever its place in the chain,
            // while observeOn delivers results on the main thread. The four subscribe arguments
            // fill, in order, the value, error, completion and subscription slots.
            tokenServices.logoutDevice(deviceDetails)?.observeOn(
                AndroidSchedulers.mainThread()
            )?.subscribeOn(Schedulers.io())
                ?.subscribe(
                    ShareResultConsumer(this, reLogin), MainTabListener(this, 1),
                    DialogActionRunnable(this), Functions.emptyConsumer()
                )
        }
    }

    /**
     * Paired with onResume so the receiver is registered at most once at a time.
     */
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this@MainActivity)
            .unregisterReceiver(logoutBroadcast)

    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this@MainActivity)
            .registerReceiver(
                logoutBroadcast,
                IntentFilter("LOGOUT_BROADCAST")
            )
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE to VoiceWidget with every placed widget id, so each one
     * redraws.
     */
    override fun updateWidgets() {
        val intent = Intent(this, VoiceWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val widgetManager = AppWidgetManager.getInstance(application)
        val widgetIds = widgetManager.getAppWidgetIds(
            ComponentName(application, VoiceWidget::class.java)
        )
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
        sendBroadcast(intent)
    }

    override fun getNavigationItemSelectedListener(): BottomNavigationView.OnNavigationItemSelectedListener {
        return navigationItemListener

    }

    /**
     * With a saved theme the splash shows in the theme's appHeader colour and loads its logo;
     * without one it is hidden. The status bar colour is then decided again below, and the Lottie
     * animation starts in both cases.
     */
    override fun showWelcomeSplash()
    {
        var theme: Theme? = Utility.getSavedTheme(this)
        if (theme != null) {
            // DATA keeps the downloaded source bytes in Glide's disk cache; the splash drawable
            // shows until the logo loads or if it fails.
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.ic_splash_crux)
            mainBinding.welcomeSplashView.visibility=View.VISIBLE
            mainBinding.welcomeSplashView.setBackgroundColor(
                Utility.parseColor(
                    Utility.getSavedTheme(this)?.light?.tokens?.appHeader
                )
            )

            window.statusBarColor = Utility.parseColor(
                Utility.getSavedTheme(this)?.light?.tokens?.appHeader
            )
            // The stored image path (default: the theme's logo, else "") is appended straight to
            // the base URL with no separator added, so the stored value must already fit after it.
            val destPath = (EnvironmentPropertyUtil.getInstance(this).getBaseUrl()
                    + Utility.getStringPreference(
                this,
                "IMAGE_URL_KEY",
                Utility.getSavedTheme(this)?.logo ?: ""
            ))
            Glide.with(this).load(destPath).apply(options)
                .into(mainBinding.welcomeLogo)
        } else {
            mainBinding.welcomeSplashView.visibility=View.GONE
        }

        // This overrides the colour set above. Example: a theme whose logo is null and no
        // IMAGE_URL_KEY preference gives "", so the bar turns white; a non-empty path with tokens
        // present keeps the appHeader colour.
        if(TextUtils.isEmpty(Utility.getStringPreference(this,
                "IMAGE_URL_KEY",Utility.getSavedTheme(this)?.logo ?: "")) ||
            AskApplication.getTokens2() == null
        )
            window.statusBarColor =
                ContextCompat.getColor(this, R.color.white)
        else
            window.statusBarColor =
                Utility.parseColor(Utility.getSavedTheme(this)?.light?.tokens?.appHeader)

        Log.d("LOTTIE", "Welcome Splash Animation Started")
        mainBinding.animationContainer.visibility=View.VISIBLE
        mainBinding.welcomeTitleText.visibility=View.VISIBLE
        mainBinding.welcomeMessageText.visibility=View.VISIBLE
        mainBinding.lottieLoader.playAnimation()
    }

    override fun showFullScreenOnboarding() {
        // The welcome screen is marked as shown before the dialog is displayed, so the flag is
        // already set even if showing it fails.
        Utility.saveBooleanPreference(
            this, "ONBOARDING_WELCOME_SCREEN",
            true
        )
        val onboardingMessage: String
        onboardingMessage = this.getString(R.string.WELCOME_SCREEN_MESSAGE)
        val fragment =
            FullScreenOnboardingDialog.newInstance(
                onboardingMessage,R.drawable.onboarding_bg_world_image)
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyAppDialog)
        fragment.showDialogSafely(
            supportFragmentManager,
            "fullscreenonboarding"
        )
        // The splash is hidden as soon as the onboarding dialog is requested.
        mainBinding.welcomeSplashView.visibility=View.GONE

    }

    override fun onOnboardingAction(action: String?) {

    }

    /**
     * Uses the same device-token path as onLogout, with reLogin false.
     */
    override fun relogin(){
        registerDeviceToken(false)
    }


    /** An answer card was opened: its detail screen opens over the Ask tab with the answer. */
    override fun onPillsDomainSelected(answerDomain: AnswerDomain, pillsDomain: PillsDomain, attribute: Attribute?) {
        val event = AskDiscoverEvent()
        event.pillsDomain = pillsDomain
        // Only when the pill has neither a query nor a latest answer does it borrow one,
        // preferring the answer's latest query over its own query.
        if (pillsDomain.query == null && pillsDomain.latestAnswer == null) pillsDomain.query = answerDomain.latestAnswer?.query ?: answerDomain.query
        event.attribute = attribute
        event.source = "SHOW_MORE_ASK_FRAGMENT"
        // Sticky because the detail fragment is created afterwards: EventBus keeps the last event
        // of this type and delivers it when the fragment registers.
        EventBus.getDefault().postSticky(event)
        // Added over the Ask layout, not replacing it, and put on the back stack so back returns
        // to the Ask tab. Its tag is how the pivot, column and follow callbacks find it.
        supportFragmentManager.beginTransaction()
            .add(R.id.askFragmentLayout, ShowMoreAskFragment(), "SHOW_MORE_ASK_FRAGMENT")
            .addToBackStack(null)
            .commit()
    }

    override fun onExploreQueriesSelected(queries: ArrayList<QueryVO>, parentQuestion: String, sourceScreen: String, presetDropDownView: ExploreDropDownView) {
        // Only the first query is used; an empty list or a null query opens nothing.
        val query = queries.firstOrNull()?.query ?: return
        val pillsDomain = PillsDomain(null, null, 0)
        pillsDomain.query = query
        pillsDomain.pillsQuery = query
        // The same object serves as answer and pill; its query is already set, so
        // onPillsDomainSelected does not borrow one.
        onPillsDomainSelected(pillsDomain, pillsDomain, null)
    }

    override fun setScrollEnabled(enabled: Boolean) {
        // true expands the app bar and false collapses it.
        mainBinding.appBarLayout.setExpanded(enabled)
    }

    /** The table settings of the answer open with the pivot its chart reports. */
    override fun onPivotChanged(updatedTablePivot: TablePivot) {
        // Opens the table settings sheet preset with the pivot the chart reported.
        val sheet = SettingsBottomSheet()
        sheet.tablePivot = updatedTablePivot
        sheet.showDialogSafely(supportFragmentManager, "SETTINGS_BOTTOM_SHEET")
    }

    /** A table pivot was applied: the answer on screen (the detail, else the Ask tab's) is drawn again in that state. */
    override fun onPivotApplied(updatedTablePivot: TablePivot) {
        // The inner pivot is serialised to JSON with Jackson and stored as the answer's
        // visualization state string.
        val state = Utility.getObjectMapper().writeValueAsString(updatedTablePivot.tablePivot)
        val detail = supportFragmentManager.findFragmentByTag("SHOW_MORE_ASK_FRAGMENT") as? ShowMoreAskFragment
        val detailDomain = detail?.presenter?.answerDomain
        if (detailDomain != null) {
            detailDomain.visualizationStateData = state
            detail.refresh()
            return
        }
        // Without a detail, every answer on the Ask tab gets the same state. Example: three cards
        // all receive this pivot JSON, then the whole tab redraws.
        askPresenter?.view?.getAnswerDomains()?.forEach { it.visualizationStateData = state }
        askPresenter?.view?.refresh()
    }

    /** A column's sort or kept values were chosen: the detail's table keeps them in its state, by column, and is drawn again. */
    override fun onColumnSettingsChanged(updatedColumnSettings: ColumnSettings) {
        val detail = supportFragmentManager.findFragmentByTag("SHOW_MORE_ASK_FRAGMENT") as? ShowMoreAskFragment
        // Column settings only apply to an open detail; without one the change is dropped.
        val domain = detail?.presenter?.answerDomain ?: return
        val mapper = Utility.getObjectMapper()
        // Starts from the stored state, or "{}" when there is none; JSON that is not an object is
        // replaced by a fresh object.
        val state = mapper.readTree(domain.visualizationStateData ?: "{}") as? ObjectNode ?: mapper.createObjectNode()
        // Jackson's with gets or creates the "columnSettings" object, and putPOJO keys it by
        // column value ("" when the column is null). Example: saving "Region" twice overwrites its
        // entry; saving "Sales" then adds a second key beside it.
        state.with("columnSettings").putPOJO(updatedColumnSettings.column?.value ?: "", updatedColumnSettings)
        domain.visualizationStateData = mapper.writeValueAsString(state)
        detail.refresh()
    }

    override fun onReset() {
        // cancelQuery belongs to the base activity.
        cancelQuery()
    }

    override fun onCancelled() {}

    override fun onOnboardingSubmitted(onboardingData: SetOnboardingRequest) {}

    override fun onTextEntered(text: String) {
        // Only fills the question field; nothing is submitted here.
        mainBinding.questionInput.setText(text)
    }

    override fun onUserContextUpdated(contextErrored: Boolean, userContextRelationVO: UserContextRelationVO?) {}

    override fun onColumnsSelected(question: String, selectedColumns: List<String>, sourceScreen: String, talkId: Int, suggestionId: String) {}

    override fun onRangeChanged(dateRange: Int, position: Int) {}

    override fun onQueryRefined(docId: String, selectedQuestions: List<String>, action: String, startTemporalElement: AbstractTemporalElement?, text: String?, index: Int?) {}
    /**
     * forced is ignored; every logout goes through registerDeviceToken(false).
     */
    override fun onLogout(forced: Boolean) {
        registerDeviceToken(false)
    }

    /**
     * option is ignored: any choice opens the auto-analysis list in the profile layout. The
     * reference kept here is cleared by onBackClick.
     */
    override fun onProfileOptionSelected(option: String?) {
        val fragment = AutoAnalysisListFragment()
        autoAnalysisListFragment = fragment
        supportFragmentManager.beginTransaction().replace(R.id.profileFragmentLayout, fragment, "AUTO_ANALYSIS_LIST_FRAGMENT")
            .addToBackStack(null).commit()
    }

    override fun onBiometricSetupRequested(fromLogin: Boolean, fromProfile: Boolean) {
        val dialog = EnableFingerPrintDialog()
        // Only fromProfile reaches the dialog; fromLogin is not passed on.
        dialog.arguments = bundleOf("fromProfile" to fromProfile)
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyAppDialog)
        dialog.showDialogSafely(supportFragmentManager, "ENABLE_FINGERPRINT_DIALOG")
    }

    /**
     * The biometric set-up's OK: the fingerprint unlocks the biometric key, which encrypts the password saved at sign-in
     * (decrypted with the key that needs no fingerprint) into the "<iv>_acme_<encrypted password>" the sign-in screen
     * decrypts; biometric sign-in is then on. Without an e-mail password or a key (no fingerprint enrolled), or when the
     * prompt fails, the switch goes back off.
     */
    override fun onDoNotAsk() {
        // Holds the password saved at sign-in, still in the form decryptPendingPassword reads.
        val saved = Utility.getStringPreference(this, "SAVED_PASSWORD_FOR_BIOMETRIC", null)
        val cipher = Utility.getCipher()
        val password = try {
            // Needs a saved password from e-mail sign-in; check throws otherwise, as does a
            // missing key at init or a failed decryption, and all three cases land in the catch
            // below.
            check(saved != null && Utility.getStringPreference(this, "SAVED_AUTHTYPE_FOR_BIOMETRIC", null) == "EMAIL") { "No password" }
            // The cipher must be initialised before the prompt, because the CryptoObject wraps it
            // and a successful authentication unlocks it for doFinal.
            cipher.init(Cipher.ENCRYPT_MODE, Utility.getSecretKey())
            // As the try block's last expression, this becomes password.
            Utility.decryptPendingPassword(saved)
        } catch (e: Exception) {
            LoggerUtility.logInfo("Biometric setup", e.message)
            // Turns the Account tab's switch back off and stops before any prompt is shown.
            onBiometricDismissed(false, true)
            return
        }
        val prompt = BiometricPrompt.PromptInfo.Builder().setTitle(getString(R.string.ENABLE_BIOMETRIC_TITLE))
            .setSubtitle(getString(R.string.LOGIN_WITH_FINGERPRINT)).setNegativeButtonText(getString(R.string.ALERT_BTN_CANCEL)).build()
        BiometricPrompt(this, ContextCompat.getMainExecutor(this), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // Runs only after a successful authentication, when the cipher is usable.
                val encrypted = cipher.doFinal(password.toByteArray(Charsets.UTF_8))
                // No padding characters and no line breaks keep each Base64 part on one line, so
                // the separator in the stored string can split it cleanly.
                val flags = Base64.NO_PADDING or Base64.NO_WRAP
                // The IV is read from the cipher after its encrypt init and stored ahead of the
                // ciphertext. This overwrites the preference that held the pending password.
                Utility.saveStringPreference(this@MainActivity, "SAVED_PASSWORD_FOR_BIOMETRIC",
                    Base64.encodeToString(cipher.iv, flags) + "_acme_" + Base64.encodeToString(encrypted, flags))
                Utility.saveBooleanPreference(this@MainActivity, "IS_PASSWORD_ENCRYPTED", true)
                Utility.saveBooleanPreference(this@MainActivity, "IS_BIOMETRIC_ENABLED", true)
            }

            // Errors, including the cancel button, turn the switch off. A rejected fingerprint
            // calls onAuthenticationFailed, which is not overridden, so the prompt stays open for
            // another try.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onBiometricDismissed(false, true)
        }).authenticate(prompt, BiometricPrompt.CryptoObject(cipher))
    }

    /** The biometric set-up ended without enabling it: the Account tab's switch shows that. */
    override fun onBiometricDismissed(enabled: Boolean, fromProfile: Boolean) {
        val profile = supportFragmentManager.findFragmentByTag("PROFILE_FRAGMENT") as? ProfileFragment
        // The switch changes only while the profile fragment has a view; fromProfile is not used.
        if (profile?.view != null) profile.binding.biometricSwitch.isChecked = enabled
    }

    /** An action that needs the network was tapped while offline. */
    override fun onNetworkChanged() {
        showSnackBar(getString(R.string.NO_INTERNET_CONNECTION))
    }

    /**
     * No active network makes this null, so the comparison returns false.
     */
    override fun isOnline(): Boolean =
        getSystemService(ConnectivityManager::class.java).activeNetworkInfo?.isConnected == true

    override fun onBackClick() {
        // Pops the top back-stack entry and forgets the auto-analysis list reference stored by
        // onProfileOptionSelected.
        supportFragmentManager.popBackStack()
        autoAnalysisListFragment = null
    }

    override fun onOrderSelected(order: Order, onSelected: (Order) -> Unit) {
        val sheet = AutoAnalysisSortOptionBottomSheetDialogFragment()
        sheet.selectedOrder = order
        // The sheet calls onSelected itself; this activity does not see the chosen order.
        sheet.onSortSelected = onSelected
        sheet.show(supportFragmentManager, "AUTO_ANALYSIS_SORT")
    }

    override fun showSectionsBottomSheet(sections: List<AutoAnalysisSections>, title: String, onSelected: (AutoAnalysisSections) -> Unit) {
        val sheet = AutoAnalysisBottomSheet()
        sheet.title = title
        // The whole list is handed over as selectedOption, and onSelected is called by the sheet.
        sheet.selectedOption = sections
        sheet.onSelected = onSelected
        sheet.show(supportFragmentManager, "AUTO_ANALYSIS_SECTIONS")
    }

    override fun showBottomSheet(title: String?, content: String?) {
        val sheet = AnalysisDetailBottomSheet()
        // Title and text go in as arguments under "title" and "text"; either may be null.
        sheet.arguments = bundleOf("title" to title, "text" to content)
        sheet.show(supportFragmentManager, "ANALYSIS_DETAIL")
    }

    /** An answer's option was chosen: add to board opens the board list for it, follow and unfollow go to the server. */
    override fun onAnswerMenuAction(answerDomain: AnswerDomain, menuItems: List<CustomMenuItem>, menuSelectedValue: String?, source: String?, attributeId: String?) {
        // The chosen value is matched against the current locale's strings, so an item labelled in
        // another language matches no branch and nothing happens.
        val item = menuItems.firstOrNull { it.value == menuSelectedValue }
        when (menuSelectedValue) {
            getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_ADD_TO_BOARD) -> {
                val dialog = AddToTrackDialog()
                dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyAppDialog)
                dialog.show(supportFragmentManager, "dialog")
                // Posted sticky after show, because the dialog is committed asynchronously and
                // must still receive the answer when it registers.
                EventBus.getDefault().postSticky(AddToTrackDialogEvent(answerDomain, source ?: "ASK_FRAGMENT"))
            }
            // a greyed follow (the area can't be followed, or too many are) carries its reason as the subtitle
            getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_FOLLOW) ->
                if (item?.actionText == null) follow(answerDomain, null) else showSnackBar(item.label ?: "")
            // For unfollow, attributeId is the follow id sent to the server.
            getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_UNFOLLOW) -> follow(answerDomain, attributeId)
        }
    }

    /** Follows the answer's business area, or unfollows the one [followId] names, and tells the user; the Ask tab's card of the answer keeps it too. */
    private fun follow(answerDomain: AnswerDomain, followId: String?) {
        val service = Utility.getApiClient().create(IAskService::class.java)
        val userId = Utility.getUserId(this)
        val query = answerDomain.latestAnswer?.query ?: answerDomain.query
        val followed = if (followId == null) {
            // A follow returns the new follow id, or "" when the response carries none; an
            // unfollow always maps to "".
            service.canFollowWithRequest(FollowRequest("follow", null, userId, Data(query, null))).map { it.follow?.followId ?: "" }
        } else {
            service.unfollow(UnFollowRequest("unfollow", null, userId, Follow(followId))).map { "" }
        }
        followed.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ id ->
            answerDomain.followId = id.ifEmpty { null }
            // Cards with the same non-null documentId get the new id. Example: documentId "d7" on
            // two Ask cards updates both; a null documentId updates none.
            askPresenter?.view?.getAnswerDomains()?.filter { it.documentId != null && it.documentId == answerDomain.documentId }?.forEach { it.followId = answerDomain.followId }
            // The message depends on the request type, not on the response, and shows the query
            // label or "".
            showSnackBar(getString(if (followId == null) R.string.FOLLOWING_MESSAGE else R.string.UNFOLLOWED_MESSAGE, query?.label ?: ""))
        }, { error -> showSnackBar(error.localizedMessage ?: "") })
    }

    override fun onAnswerMenuOpened(answerDomain: AnswerDomain, menuItems: List<CustomMenuItem>, source: String?, attributeId: String?) {}

    /** The detail's follow: the answer's options, whose follow check tells whether it can be followed. */
    override fun onFollowClicked() {
        val detail = supportFragmentManager.findFragmentByTag("SHOW_MORE_ASK_FRAGMENT") as? ShowMoreAskFragment
        // Without an open detail nothing opens.
        detail?.presenter?.answerDomain?.let { AnswerOptionsListDialogFragment.open(this, it, "SHOW_MORE_ASK_FRAGMENT") }
    }

    /** A nudge's follow-up question is asked on the Ask tab; a business object it names opens as an answer detail. */
    override fun onPillAttributeSelected(answer: Query?, pills: PillsDomain?, selectedAttribute: Attribute?, attributeName: String) {
        // The Ask tab is selected first; then a question label is asked there, else the pill opens
        // as a detail. With both null only the tab switch happens.
        mainBinding.bottomNavigation.selectedItemId = R.id.navigation_ask
        val question = answer?.label
        if (question != null) {
            (askPresenter?.view as? AskFragment)?.onQuestionAsked(question)
        } else if (pills != null) {
            onPillsDomainSelected(pills, pills, selectedAttribute)
        }
    }

    /** A nudge's "more info": its business area, with its nudges and the follow or unfollow button. */
    override fun onAlertEdited(alertWraper: AlertWraper, mOnShowMoreFragmentInteractionListener: OnShowMoreFragmentInteractionListener, showSubscribed: Boolean?) {
        // Nothing opens without an alert response. The follow id comes from the alert, else its
        // query, and the other parameters are not used.
        val alert = alertWraper.alertResponse ?: return
        val area = FollowingQuery(alert.followId ?: alert.query?.followId, alert.query?.label)
        // Added over the diagnostic layout and put on the back stack, so back closes it.
        supportFragmentManager.beginTransaction()
            .add(R.id.diagnosticFragmentLayout, NudgesMoreInfoFragment.newInstance(area, FollowPermission.HIDE_FOLLOW_BUTTON), "NUDGES_MORE_INFO_FRAGMENT")
            .addToBackStack(null)
            .commit()
    }

    override fun onExploreAnswerClick(exploreAnswerClickEvent: ExploreAnswerClickEvent) {
        // Re-posted as a plain (not sticky) event, so only subscribers registered now receive it.
        EventBus.getDefault().post(exploreAnswerClickEvent)
    }

    override fun onExploreDropDownSelected(pills: ArrayList<QueryVO>, parentQuestion: String, sourceScreen: String, presetDropDownView: ExploreDropDownView) {
        // Dropdown choices go down the same path, so only the first query is opened.
        onExploreQueriesSelected(pills, parentQuestion, sourceScreen, presetDropDownView)
    }

    /**
     * These overrides are intentionally empty, so each of these events is ignored by this
     * activity.
     */
    override fun onLabelToggled(attributeValue: String, isAdd: Boolean) {}
    override fun onDismiss() {}
    override fun onFeedbackSubmitted(feedback: String) {}
    override fun onPillsSelected(pillsList: ArrayList<Pills>, sourceScreen: String, sourceId: String) {}
    override fun onVisibilityChanged(visible: Boolean) {}
    override fun onSummaryToggled(checked: Boolean) {}
    override fun onBigAnswerToggled(checked: Boolean) {}
    override fun onExploreToggled(isVisible: Boolean) {}
    override fun onMoreFragmentClosed() {}
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onRetryClicked() {}
    override fun onShowMoreClosed() {}
    override fun onTitleChanged(titleValue: String) {}
    override fun onSourceSelected(source: String) {}
    override fun onRefresh() {}
}
