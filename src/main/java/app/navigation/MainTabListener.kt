/*
 * Switches the main screen's bottom tabs using MainActivity's shared tab state. currentTabTitle
 * names the tab being left, keepCurrentTab decides whether that title is pushed onto
 * CustomFragmentManager, and each tab's fragment tag decides what a tap on an already shown tab
 * does: restore the first fragment on that tab's stack, or refresh its root view. Each branch logs
 * analytics and handles that re-selection first. It then updates currentTabTitle and the four
 * layout visibilities.
 */
package app.navigation

import ai.cuddle.AskApplication
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.framework.fragment.CustomFragmentManager
import ai.cuddle.sift.R
import ai.cuddle.sift.activities.MainActivity
import ai.cuddle.utils.Utility
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import io.reactivex.functions.Consumer

/**
 * Handles bottom navigation tab selection, a failed logout and the
 * notification permission result for [MainActivity].
 */
class MainTabListener(val activity: MainActivity, kind: Int) :
    BottomNavigationView.OnNavigationItemSelectedListener,
    Consumer<Any?>,
    ActivityResultCallback<Boolean> {

    /**
     * The value is cast to Throwable, so anything else fails with ClassCastException; the overlay
     * is hidden so the screen is usable again before the toast shows.
     */
    override fun accept(t: Any?) {
        val throwable = t as Throwable
        activity.mainBinding.loadingOverlay.visibility = View.GONE
        Toast.makeText(activity, "Can not logout at this moment. Please try again", Toast.LENGTH_SHORT).show()
    }

    /**
     * Granted returns with no UI; a denial shows a long Snackbar on the root view of the content
     * view, which must exist because the lookup is force-unwrapped.
     */
    override fun onActivityResult(result: Boolean) {
        val isGranted = result as Boolean
        if (isGranted) return
        Snackbar.make(activity.findViewById<View>(android.R.id.content)!!.rootView, "Please grant Notification permission from App Settings", Snackbar.LENGTH_LONG).show()
    }

    /**
     * Returns true for the four tab ids, so BottomNavigationView shows the item as selected, and
     * false otherwise. Every currentTabTitle check below runs before it is reassigned, so a match
     * against the tapped tab's title means the tab already shown was tapped again.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Logging only: fragments with userVisibleHint set are collected and their tags logged;
        // the list is used for nothing else.
        if (activity.supportFragmentManager.fragments.isNotEmpty()) {
            val visibleFragments: List<Fragment> = ArrayList<Fragment>().apply {
                activity.supportFragmentManager.fragments.forEach { fragment ->
                    if (fragment.userVisibleHint) add(fragment)
                }
            }
            for (fragment in visibleFragments) {
                LoggerUtility.logInfo("", "MainActivity --> Current fragment ${fragment.tag}")
            }
        }

        // Saves the question text whenever Ask is being left or re-tapped, before any branch runs,
        // so the Ask re-selection path can read the same text back from
        // ENTERED_QUESTION_SHARED_PREF_KEY.
        if (TabSelectionHelper.isCurrentTab(activity, R.string.TAB_CONTROLLER_ASK_TAB_TITLE, activity.currentTabTitle, true)) {
            Utility.saveString(
                AskApplication.context,
                "ENTERED_QUESTION_SHARED_PREF_KEY",
                activity.mainBinding.questionInput.text.toString()
            )
        }

        when (item.itemId) {
            R.id.navigation_ask -> {
                // Each tab logs a default event plus a Mixpanel Tab Selected event carrying one
                // pair, here Tab name = Ask.
                AnalyticsHelper.logEventWithDefaults("Tab_Ask_Click")
                val pairs = ArrayList<Pair<String, String>>()
                pairs.add(Pair("Tab name", "Ask"))
                AnalyticsHelper.trackMixpanelEvent("Tab Selected", AnalyticsHelper.pairsToJson(*pairs.toTypedArray()))

                // Unless keepCurrentTab is set, the title of the tab being left is pushed; the
                // flag is cleared right after, so it suppresses the push for one selection only.
                if (!activity.keepCurrentTab) CustomFragmentManager.getInstance().pushTag(activity.currentTabTitle)
                activity.keepCurrentTab = false

                // The comparison is case-sensitive, and a null askFragmentTag also counts as not
                // ASK_FRAGMENT and lands here.
                if (TabSelectionHelper.isCurrentTab(activity, R.string.TAB_CONTROLLER_ASK_TAB_TITLE, activity.currentTabTitle, true) &&
                    !activity.askFragmentTag.equals("ASK_FRAGMENT", false)
                ) {
                    // If the entry at index 0 is null or its fragment reference no longer
                    // resolves, nothing is replaced, but true is still returned.
                    val fragmentHashMap = CustomFragmentManager.getInstance().popFragmentAt(activity.currentTabTitle, 0)
                    if (fragmentHashMap != null && fragmentHashMap.fragmentRef.get() != null) {
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        transaction.replace(R.id.askFragmentLayout, fragmentHashMap.fragmentRef.get() as Fragment, fragmentHashMap.tag)
                        transaction.commit()
                    }
                    // Only the tab's first fragment is restored; the rest of the tab switch is skipped
                    return true
                } else if (TabSelectionHelper.isCurrentTab(activity, R.string.TAB_CONTROLLER_ASK_TAB_TITLE, activity.currentTabTitle, true) &&
                    activity.askFragmentTag.equals("ASK_FRAGMENT", false)
                ) {
                    // Re-tap on the Ask root: the presenter's view is refreshed when present and
                    // the saved text is restored. Example: if "sleep" was saved above, it comes
                    // back non-empty, so the voice button gets the cancel icon and the TAG_CANCEL
                    // tag. With empty text it gets the mic and TAG_VOICE only when voiceEnabled;
                    // otherwise its icon and tag stay as they were.
                    if (activity.askPresenter != null) activity.askPresenter!!.view.refresh()
                    activity.mainBinding.questionInput.setText(Utility.getString(AskApplication.context, "ENTERED_QUESTION_SHARED_PREF_KEY", null))
                    val query = activity.mainBinding.questionInput.text
                    if (query != null && query.isNotEmpty()) {
                        activity.mainBinding.voiceButton.setImageResource(R.drawable.ic_cancel)
                        activity.mainBinding.voiceButton.tag = "TAG_CANCEL"
                    } else if (activity.voiceEnabled) {
                        activity.mainBinding.voiceButton.setImageResource(R.drawable.ic_mic)
                        activity.mainBinding.voiceButton.tag = "TAG_VOICE"
                    }
                }

                // Common tail: Ask becomes current and only askLayout is shown. The stored Ask tag
                // is activated, or ASK_FRAGMENT when it is null, and tab state is refreshed.
                activity.currentTabTitle = activity.resources.getString(R.string.TAB_CONTROLLER_ASK_TAB_TITLE)
                activity.mainBinding.askLayout.visibility = View.VISIBLE
                activity.mainBinding.trackboardLayout.visibility = View.GONE
                activity.mainBinding.diagnosticLayout.visibility = View.GONE
                activity.mainBinding.profileLayout.visibility = View.GONE
                activity.setActiveFragment(activity.askFragmentTag ?: "ASK_FRAGMENT")
                activity.refreshTabState()
                return true
            }

            R.id.navigation_dashboard -> {
                AnalyticsHelper.logEventWithDefaults("Tab_Trackboard_Click")
                val pairs = ArrayList<Pair<String, String>>()
                pairs.add(Pair("Tab name", "Board"))
                AnalyticsHelper.trackMixpanelEvent("Tab Selected", AnalyticsHelper.pairsToJson(*pairs.toTypedArray()))

                if (!activity.keepCurrentTab) CustomFragmentManager.getInstance().pushTag(activity.currentTabTitle)
                activity.keepCurrentTab = false

                // Re-tap of Board off MULTI_TRACK_FRAGMENT: stack entry 0 is dropped without being
                // shown, showTrackboardFragment runs with 5L and the saved trackboard name is
                // cleared. Unlike Ask and Insights there is no early return, so the normal switch
                // still follows.
                if (TabSelectionHelper.isCurrentTab(activity, R.string.TAB_CONTROLLER_TRACK_TAB_TITLE, activity.currentTabTitle, true) &&
                    !activity.trackboardFragmentTag.equals("MULTI_TRACK_FRAGMENT", false)
                ) {
                    CustomFragmentManager.getInstance().popFragmentAt(activity.currentTabTitle, 0)
                    activity.showTrackboardFragment(5L)
                    activity.refreshTabState()
                    Utility.saveString(activity, "PREF_TRACKBOARD_NAME", "")
                } else if (TabSelectionHelper.isCurrentTab(activity, R.string.TAB_CONTROLLER_TRACK_TAB_TITLE, activity.currentTabTitle, true) &&
                    activity.trackboardFragmentTag.equals("MULTI_TRACK_FRAGMENT", false)
                ) {
                    // The root case only reloads the presenter's view, and only when the presenter
                    // is not null.
                    if (activity.trackboardPresenter != null) activity.trackboardPresenter!!.view.reload()
                }

                activity.currentTabTitle = activity.resources.getString(R.string.TAB_CONTROLLER_TRACK_TAB_TITLE)
                activity.mainBinding.askLayout.visibility = View.GONE
                activity.mainBinding.trackboardLayout.visibility = View.VISIBLE
                activity.mainBinding.diagnosticLayout.visibility = View.GONE
                activity.mainBinding.profileLayout.visibility = View.GONE
                activity.setActiveFragment(activity.trackboardFragmentTag ?: "MULTI_TRACK_FRAGMENT")
                // Board calls refreshTrackboard instead of refreshTabState. It resyncs only when
                // userConfig exists and resyncData is exactly true, so a null flag skips it.
                activity.refreshTrackboard()
                if (activity.userConfig != null && activity.userConfig!!.resyncData == true) activity.resyncData()
                return true
            }

            R.id.navigation_diagnostic -> {
                AnalyticsHelper.logEventWithDefaults("Tab_Diagnostic_Click")
                val pairs = ArrayList<Pair<String, String>>()
                pairs.add(Pair("Tab name", "Insights"))
                AnalyticsHelper.trackMixpanelEvent("Tab Selected", AnalyticsHelper.pairsToJson(*pairs.toTypedArray()))

                if (!activity.keepCurrentTab) CustomFragmentManager.getInstance().pushTag(activity.currentTabTitle)
                activity.keepCurrentTab = false

                // Insights uses the NUDGES title and follows the Ask pattern. Off its root, it
                // restores stack entry 0 into diagnosticFragmentLayout and returns early; on the
                // DIAGNOSTIC_FRAGMENT root it reloads the presenter's view.
                if (TabSelectionHelper.isCurrentTab(activity, R.string.TAB_CONTROLLER_NUDGES_TAB_TITLE, activity.currentTabTitle, true) &&
                    !activity.diagnosticFragmentTag.equals("DIAGNOSTIC_FRAGMENT", false)
                ) {
                    val fragmentHashMap = CustomFragmentManager.getInstance().popFragmentAt(activity.currentTabTitle, 0)
                    if (fragmentHashMap != null && fragmentHashMap.fragmentRef.get() != null) {
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        transaction.replace(R.id.diagnosticFragmentLayout, fragmentHashMap.fragmentRef.get() as Fragment, fragmentHashMap.tag)
                        transaction.commit()
                    }
                    // Only the tab's first fragment is restored; the rest of the tab switch is skipped
                    return true
                } else if (TabSelectionHelper.isCurrentTab(activity, R.string.TAB_CONTROLLER_NUDGES_TAB_TITLE, activity.currentTabTitle, true) &&
                    activity.diagnosticFragmentTag.equals("DIAGNOSTIC_FRAGMENT", false)
                ) {
                    if (activity.diagnosticPresenter != null) activity.diagnosticPresenter!!.view.reload()
                }

                activity.currentTabTitle = activity.resources.getString(R.string.TAB_CONTROLLER_NUDGES_TAB_TITLE)
                activity.mainBinding.askLayout.visibility = View.GONE
                activity.mainBinding.trackboardLayout.visibility = View.GONE
                activity.mainBinding.diagnosticLayout.visibility = View.VISIBLE
                activity.mainBinding.profileLayout.visibility = View.GONE
                activity.setActiveFragment(activity.diagnosticFragmentTag ?: "DIAGNOSTIC_FRAGMENT")
                activity.refreshTabState()
                return true
            }

            R.id.navigation_profile -> {
                AnalyticsHelper.logEventWithDefaults("Tab_Profile_Click")
                val pairs = ArrayList<Pair<String, String>>()
                pairs.add(Pair("Tab name", "Account"))
                AnalyticsHelper.trackMixpanelEvent("Tab Selected", AnalyticsHelper.pairsToJson(*pairs.toTypedArray()))

                if (!activity.keepCurrentTab) CustomFragmentManager.getInstance().pushTag(activity.currentTabTitle)
                activity.keepCurrentTab = false

                // Re-tap of Account off its root restores stack entry 0 into
                // profileFragmentLayout. It resets profileFragmentTag only when that fragment was
                // found. Neither case returns early, so the normal switch follows.
                if (TabSelectionHelper.isCurrentTab(activity, R.string.TAB_CONTROLLER_ACCOUNT_TAB_TITLE, activity.currentTabTitle, true) &&
                    !activity.profileFragmentTag.equals("PROFILE_FRAGMENT", false)
                ) {
                    val fragmentHashMap = CustomFragmentManager.getInstance().popFragmentAt(activity.currentTabTitle, 0)
                    if (fragmentHashMap != null && fragmentHashMap.fragmentRef.get() != null) {
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        transaction.replace(R.id.profileFragmentLayout, fragmentHashMap.fragmentRef.get() as Fragment, fragmentHashMap.tag)
                        transaction.commit()
                        activity.profileFragmentTag = "PROFILE_FRAGMENT"
                    }
                }

                activity.currentTabTitle = activity.resources.getString(R.string.TAB_CONTROLLER_ACCOUNT_TAB_TITLE)
                activity.mainBinding.askLayout.visibility = View.GONE
                activity.mainBinding.trackboardLayout.visibility = View.GONE
                activity.mainBinding.diagnosticLayout.visibility = View.GONE
                activity.mainBinding.profileLayout.visibility = View.VISIBLE
                // After a successful restore, this receives the freshly reset PROFILE_FRAGMENT
                // tag.
                activity.setActiveFragment(activity.profileFragmentTag ?: "PROFILE_FRAGMENT")
                activity.refreshTabState()
                return true
            }

            else -> return false
        }
    }
}
