/*
 * Hosts the screen for editing an answer and keeps its bottom save button in step with the dialogs
 * and callbacks around it. onCreate wires the header arrow and the bottom layout to
 * EditAnswerClickListener, then calls onRetryClicked so the button starts disabled; onDismiss
 * enables it, and onBackPressed reads that flag to choose between a save-or-discard WarningDialog
 * and leaving with result code 0. The activity registers with EventBus only between onResume and
 * onPause, so it receives a sticky EditAnswerEvent and MultiMeasureCallback events only in that
 * window. onTextEntered matches fixed resource strings to show help, close with RESULT_OK or show
 * an error snackbar.
 */
package ai.cuddle.activities

import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.custom.explore.ExploreDropDownView
import ai.cuddle.databinding.ActivityEditAnswerBinding
import ai.cuddle.dialog.WarningDialog
import ai.cuddle.event.wrapper.EditAnswerEvent
import ai.cuddle.event.wrapper.ExploreAnswerClickEvent
import ai.cuddle.fragments.EditAnswerHelpBottomSheet
import ai.cuddle.fragments.MultiMeasureTrendOptionsBottomSheet
import ai.cuddle.fragments.callbacks.IGlobalCallback
import ai.cuddle.fragments.callbacks.OnShowMoreFragmentInteractionListener
import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.Pills
import ai.cuddle.models.PillsDomain
import ai.cuddle.models.alert.AlertWraper
import ai.cuddle.models.answer.Attribute
import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.explore.QueryVO
import ai.cuddle.models.answer.explore.UserContextRelationVO
import ai.cuddle.models.chart.MultiMeasureCallback
import ai.cuddle.models.onboarding.SetOnboardingRequest
import ai.cuddle.models.query.interpretation.elements.period.AbstractTemporalElement
import ai.cuddle.models.tableSettings.TablePivot
import ai.cuddle.models.tableSettings.columnSettings.ColumnSettings
import ai.cuddle.presenter.ShowMoreTrackPresenter
import ai.cuddle.sift.R
import ai.cuddle.utils.CustomMenuItem
import ai.cuddle.utils.showDialogSafely

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditAnswerActivity : AppCompatActivity(), OnShowMoreFragmentInteractionListener, IGlobalCallback {

    /**
     * Assigned first thing in onCreate; being lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editAnswerActivityBinding: ActivityEditAnswerBinding

    /**
     * Empty override kept only to satisfy the callback interface; this screen takes no action when
     * an answer menu opens.
     */
    override fun onAnswerMenuOpened(
        answerDomain: AnswerDomain,
        menuItems: List<CustomMenuItem>,
        answerDocId: String?,
        source: String?
    ) {
    }

    override fun onAnswerMenuAction(
        answerDomain: AnswerDomain,
        menuItems: List<CustomMenuItem>,
        action: String?,
        answerDocId: String?,
        searchSource: String?
    ) {
    }

    /**
     * Like most callbacks below, left empty so the interface is satisfied without any effect on
     * this screen.
     */
    override fun onUserContextUpdated(isEnabled: Boolean, vo: UserContextRelationVO?) {
    }

    override fun onLabelToggled(label: String, isTrue: Boolean) {
    }

    override fun onRangeChanged(minRange: Int, maxRange: Int) {}

    override fun onQueryRefined(
        answerDocId: String,
        periodPillList: MutableList<String>,
        source: String,
        temporalElement: AbstractTemporalElement?,
        text: String?,
        index: Int?
    ) {
    }

    override fun onPillsSelected(pillsList: ArrayList<Pills>, source: String, text: String) {
    }

    override fun onPillAttributeSelected(
        query: Query?,
        pills: PillsDomain?,
        attributes: Attribute?,
        source: String
    ) {
    }

    override fun onColumnsSelected(
        answerDocId: String,
        periodicityPillList: MutableList<String>,
        selectedItem: String,
        pills: Int,
        source: String
    ) {
    }

    override fun onFollowClicked() {
    }

    override fun onColumnSettingsChanged(columnSettings: ColumnSettings) {
        TODO("Not yet implemented")
    }

    override fun onShowMoreClosed() {}
    override fun onTitleChanged(titleValue: String) {}
    override fun onMoreFragmentClosed() {}
    override fun onOnboardingSubmitted(onboardingRequest: SetOnboardingRequest) {
    }

    override fun onLoadingChanged(loading: Boolean) {
    }

    override fun onVisibilityChanged(visible: Boolean) {}


    /**
     * Presenter used to save the edited answer state
     */
    lateinit var showMoreTrackPresenter: ShowMoreTrackPresenter

    override fun onPivotApplied(tablePivot: TablePivot) {
        TODO("Not yet implemented")
    }

    override fun onPivotChanged(tablePivot: TablePivot) {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       editAnswerActivityBinding = ActivityEditAnswerBinding.inflate(LayoutInflater.from(this))
        setContentView(editAnswerActivityBinding.root)
        // Logged on every onCreate, so a recreated activity (for example after a configuration
        // change) logs the event again.
        AnalyticsHelper.trackMixpanelEvent(
            "Edit Answer", null
        )
        // The light-status-bar flag draws dark status icons, which is needed against the white
        // status bar color set on the next line; the assignment replaces any other UI flags
        // already set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        // Mode 0 routes the header arrow through onBackPressed, so it gets the same
        // unsaved-changes prompt as the system back button.
        editAnswerActivityBinding.headerImage.setOnClickListener(EditAnswerClickListener(this, 0))
        // Starts the screen with the save button disabled, which also means back closes it without
        // a prompt until onDismiss enables the button.
        onRetryClicked()
        // Any nonzero mode, here 1, logs a save event and calls saveAnswerState on
        // showMoreTrackPresenter.
        editAnswerActivityBinding.bottomLayout.setOnClickListener(EditAnswerClickListener(this, 1))
    }

    /**
     * Asks whether to save unsaved changes before leaving
     */
    override fun onBackPressed() {
        // The enabled state of the save button doubles as the unsaved-changes marker: onDismiss
        // sets it true, onRetryClicked sets it false.
        if (this.editAnswerActivityBinding.bottomLayout.getIsButtonEnable()) {
            // The first lambda saves through the presenter; the second closes the screen without
            // saving.
            WarningDialog(
                { showMoreTrackPresenter.saveAnswerState() },
                {finish()}
            ).apply {
                // Inside this inner apply, this is the Bundle, so arguments = this hands it to the
                // dialog, while strings are read through this@EditAnswerActivity.
                Bundle().apply {
                    putString("title", this@EditAnswerActivity.getString(R.string.EDIT_ANSWER_CONTROLLER_ALERT_SAVE_CHANGE_TITLE))
                    putString("message", this@EditAnswerActivity.getString(R.string.EDIT_ANSWER_CONTROLLER_ALERT_SAVE_CHANGE_MESSAGE))
                    putString("positive_button", this@EditAnswerActivity.getString(R.string.EDIT_ANSWER_DIALOG_SAVE))
                    putString("negative_button", this@EditAnswerActivity.getString(R.string.ALERT_BTN_CANCEL))
                    arguments = this
                }
            }.showDialogSafely(supportFragmentManager, "Warning")
        } else {
            // 0 is the value of RESULT_CANCELED, so the caller sees the edit as cancelled.
            this.setResult(0)
            super.onBackPressed()
        }
    }

    /**
     * Turns negative interaction on and the button off; refreshButtonState runs after both setters
     * so it sees the new values.
     */
    override fun onRetryClicked() {
        editAnswerActivityBinding.bottomLayout.setNegativeInteraction(true)
        editAnswerActivityBinding.bottomLayout.setIsButtonEnable(false)
        editAnswerActivityBinding.bottomLayout.refreshButtonState()
    }

    /**
     * Exact reverse of onRetryClicked, leaving the button enabled so a later back press asks
     * before discarding.
     */
    override fun onDismiss() {
        editAnswerActivityBinding.bottomLayout.setNegativeInteraction(false)
        editAnswerActivityBinding.bottomLayout.setIsButtonEnable(true)
        editAnswerActivityBinding.bottomLayout.refreshButtonState()
    }

    override fun onReset() {
    }

    override fun onCancelled() {
    }

    override fun onFeedbackSubmitted(message: String) {
    }

    override fun onSourceSelected(source: String) {
    }


    /**
     * Compares against localized resource strings by exact equality; any message matching none of
     * the three is ignored.
     */
    override fun onTextEntered(message: String) {
        when {
            message == getString(R.string.EDIT_ANSWER_CONTROLLER_CTA_SEE_WHAT_CAN_EDIT) -> {
                EditAnswerHelpBottomSheet().showDialogSafely(
                        supportFragmentManager,
                        "EDIT_ANSWER_HELP"
                )
            }
            message == getString(R.string.EDIT_ANSWER_CONTROLLER_SAVING_ACTION_SUCCESS_MESSAGE) -> {
                // RESULT_OK is returned only on this success message, so the caller can tell a
                // saved edit from a back-press exit.
                setResult(RESULT_OK)
                finish()
            }
            message == getString(R.string.EDIT_ANSWER_SAVE_ERROR) -> {
                val make = Snackbar.make(editAnswerActivityBinding.rootView2, message, Snackbar.LENGTH_LONG)
                make.view.background = ContextCompat.getDrawable(this, R.drawable.snackbar_bg_drawable)
                // The ?. call skips the text-size change if no snackbar_text view is found,
                // instead of throwing.
                make.view.findViewById<TextView>(R.id.snackbar_text)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                // API 23 and above get start-aligned text; older devices get vertical centering
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    make.view.findViewById<TextView>(R.id.snackbar_text)?.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                } else {
                    make.view.findViewById<TextView>(R.id.snackbar_text)?.gravity = Gravity.CENTER_VERTICAL
                }
                make.show()
            }
        }
    }

    override fun onSummaryToggled(shouldShow: Boolean) {

    }

    override fun onExploreToggled(shouldShow: Boolean) {}
    override fun onExploreDropDownSelected(
        queries: ArrayList<QueryVO>,
        source: String,
        selectedItem: String,
        exploreDropDownView: ExploreDropDownView
    ) {
    }

    override fun onExploreAnswerClick(exploreClickEvent: ExploreAnswerClickEvent) {
    }

    /**
     * Being sticky, an event posted before register() in onResume is still delivered once
     * registration happens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun dataFromMainActivityToEdit(editAnswerEvent: EditAnswerEvent) {
        // Clears every sticky event on the default bus, not only EditAnswerEvent, so this one is
        // not redelivered on the next onResume.
        EventBus.getDefault().removeAllStickyEvents()
        // ActionRunnable receives the event and this activity and runs on the main thread 500 ms
        // later.
        Handler(Looper.getMainLooper()).postDelayed(
            ActionRunnable(
                editAnswerEvent,
                this@EditAnswerActivity
            ), 500
        )
    }

    override fun onRefresh() {
    }

    override fun onBigAnswerToggled(shouldShow: Boolean) {
    }

    /**
     * Not sticky, so a callback posted while the activity is paused is never received here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMultiMeasureTrendCallback(multiMeasureTrendEvent: MultiMeasureCallback) {
        supportFragmentManager.beginTransaction().apply {
            supportFragmentManager.findFragmentByTag("MULTI_MEASURE_TREND_OPTION")?.let(this::remove)
            // A new sheet gets the received callback before showDialogSafely shows it under the
            // tag MULTI_MEASURE_TREND_OPTION.
            MultiMeasureTrendOptionsBottomSheet()
                .apply { this.multiMeasureCallback = multiMeasureTrendEvent }
                .showDialogSafely(supportFragmentManager, "MULTI_MEASURE_TREND_OPTION")
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register call in onResume, so the subscribers above receive events only
        // while the activity is resumed.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onAlertEdited(scheduledAlert: AlertWraper, listener: OnShowMoreFragmentInteractionListener, shouldRefreshHomePage: Boolean?) {
    }


}
