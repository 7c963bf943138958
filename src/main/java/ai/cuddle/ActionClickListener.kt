/*
 * Runs one of several UI actions on the main activity when a view is clicked, chosen by the
 * integer action fixed when the listener is built. onClick keeps no state of its own. Each branch
 * reads or changes state held by AbstractMainActivity: its binding views, current tab title and
 * fragment tag, alert timer, presenters and fragments. The same action code can therefore behave
 * differently depending on which tab or view is showing.
 */
package ai.cuddle

import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.custom.CustomDriverAnalysisBottomView
import ai.cuddle.framework.fragment.CustomFragmentManager
import ai.cuddle.framework.fragment.FragmentModel
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import ai.cuddle.utils.ViewTooltip
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.transitionseverywhere.TransitionManager

/**
 * Click listener for the main activity; [action] selects what a click does.
 */
class ActionClickListener(
    val activity: AbstractMainActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {

        // The action codes have no named constants; 0 to 12 select a branch, and any other value
        // falls through to else, which only hides the auto-analysis notification.
        when (action) {
            0 -> {
                // Dismisses every open tooltip first, then hides the overlay that sits behind
                // them.
                ViewTooltip.dismissAll()
                activity.mainBinding.tooltipOverlay.visibility = View.GONE

            }
            1 -> {
                activity.cancelQuery()
                // The keyboard is hidden with the question input's own window token, after the
                // query has been cancelled.
                Utility.hideKeyboard(activity.mainBinding.questionInput.context, activity.mainBinding.questionInput.windowToken)
            }
            2 -> {
                // Picks the bottom-navigation item by comparing the current tab title with
                // localized string resources. On the track and ask tabs it reselects that tab. On
                // the nudges tab it does something only when the diagnostic detail fragment is the
                // current one.
                if (activity.currentTabTitle.equals(activity.getString(R.string.TAB_CONTROLLER_TRACK_TAB_TITLE))) {
                    activity.mainBinding.bottomNavigation.selectedItemId = R.id.navigation_dashboard
                } else if (activity.currentTabTitle
                        .equals(activity.getString(R.string.TAB_CONTROLLER_ASK_TAB_TITLE))
                ) {
                    activity.mainBinding.bottomNavigation.selectedItemId = R.id.navigation_ask
                } else if (activity.currentTabTitle
                        .equals(activity.getString(R.string.TAB_CONTROLLER_NUDGES_TAB_TITLE))
                ) {
                    if (activity.currentFragmentTag
                            .equals(
                                "SHOW_MORE_EXP_DIAGNOSTIC_FRAGMENT",
                                ignoreCase = true
                            )
                    ) {
                        // Pops the entry at index 1 from this tab's custom fragment stack; a null
                        // result means nothing is shown.
                        val model: FragmentModel? =
                            CustomFragmentManager.getInstance().popFragmentAt(
                                activity.currentTabTitle, 1
                            )
                        if (model != null) {
                            // fragmentRef.get() can return null, so the replace runs only while
                            // the fragment is still held.
                            if (model.fragmentRef.get() != null) {
                                val trans =
                                    activity.getSupportFragmentManager().beginTransaction()
                                trans.replace(
                                    R.id.diagnosticFragmentLayout,
                                    model.fragmentRef.get() as androidx.fragment.app.Fragment,
                                    model.tag
                                )
                                trans.commit()
                            }
                        }
                    }
                }
            }
            3 -> {
                activity.onBackPressed()
            }
            4 -> {
                // The safe calls make this a no-op when there is no presenter or presenter view.
                activity.multiTrackboardPresenter?.view?.addWidgetRequested()
            }
            5 -> {
                // The voice button's tag holds its mode. A tag other than TAG_CANCEL or TAG_VOICE
                // skips both branches and only hides the keyboard.
                if (activity.mainBinding.voiceButton.getTag() == "TAG_CANCEL") {
                    activity.cancelQuery()
                } else if (activity.mainBinding.voiceButton.getTag() == "TAG_VOICE") {
                    activity.voiceRequested = true
                    activity.startVoiceRecognition()
                }
                Utility.hideKeyboard(view.context, activity.mainBinding.questionInput.windowToken)
            }
            6 -> {
                activity.mainBinding.alertNotificationView.visibility = View.GONE
                // Logging, switching tabs and cancelling the alert timer happen only if the
                // diagnostic tab isn't already selected; otherwise the click just hides the alert
                // and resets the bar.
                if (activity.mainBinding.bottomNavigation.selectedItemId != R.id.navigation_diagnostic) {
                    AnalyticsHelper.logEventWithDefaults("Alert_Diagnostic_Click")
                    activity.mainBinding.bottomNavigation.selectedItemId = R.id.navigation_diagnostic
                    if (activity.alertTimer != null) {
                        activity.alertTimer!!.cancel()
                    }
                }
                // Runs in every case, moving the navigation bar back to its untranslated position.
                activity.mainBinding.bottomNavigation.translationY = 0f
            }
            7 -> {
                val driverAnalysisView: CustomDriverAnalysisBottomView? = activity.mainBinding.driverAnalysisBottomView
                activity.mainBinding.driverAnalysisNotificationView.visibility = View.GONE
                // Does nothing unless the bottom view exists and is visible.
                if (driverAnalysisView != null && driverAnalysisView.getVisibility() == View.VISIBLE) {

                    // Inside one delayed transition, the peek height steps through 120, 100 and 90
                    // with a collapse after each. It ends with applyPeekHeight and a last
                    // collapse, so the final height comes from that method, not from 90.
                    TransitionManager.beginDelayedTransition(driverAnalysisView, null)
                    driverAnalysisView!!.setPeekHeight(120)
                    driverAnalysisView!!.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    driverAnalysisView!!.setPeekHeight(100)
                    driverAnalysisView!!.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    driverAnalysisView!!.setPeekHeight(90)
                    driverAnalysisView!!.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    driverAnalysisView!!.applyPeekHeight()
                    driverAnalysisView!!.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }
            }
            8 -> {
                activity.openFeedback()
            }
            9 -> {

                // Builds a one-entry segmentation map, From → snackbar, for the analytics event.
                val analyticsMap = AnalyticsHelper.pairsToMap(
                    *arrayOf("From" to "snackbar"
                    ))
                AnalyticsHelper.run {
                    logEventWithSegmentation("Learn_More", analyticsMap)
                }

                activity.showLearnMore()
            }
            10 -> {
                activity.setTopicExpanded(false)
            }
            11 -> {
                // Actions 11 and 12 both clear the auto-analysis list filters, but only when the
                // fragment and its view model exist.
                if(activity.autoAnalysisListFragment != null) {
                    activity.autoAnalysisListFragment?.viewModel?.resetFilters()
                }
            }
            12 -> {
                if(activity.autoAnalysisListFragment != null) {
                    activity.autoAnalysisListFragment?.viewModel?.resetFilters()
                }
            }
            else -> {
                activity.mainBinding.autoAnalysisNotificationView.visibility = View.GONE
            }

        }
    }
}
