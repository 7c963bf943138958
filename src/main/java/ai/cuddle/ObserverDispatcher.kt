/*
 * Lets one Observer class serve seven different receivers. Each constructor records an integer
 * kind together with its receiver, and both are fixed from then on. When a LiveData emits,
 * onChanged switches on kind, casts the receiver and the emitted value to the types that branch
 * expects, and then updates the receiver's preferences, polling interval, web view, answer
 * templates or pending count.
 */
package ai.cuddle

import ai.cuddle.activities.LoginActivity
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.fragments.AutoAnalysisListFragment
import ai.cuddle.fragments.LoadAnalysisDetailsWebViewClient
import ai.cuddle.fragments.ShowMoreAskFragment
import ai.cuddle.fragments.ShowMoreFragment
import ai.cuddle.fragments.TransactionDetailFragment
import ai.cuddle.livedata.DownloadSchedulerLiveData
import ai.cuddle.livedata.model.ConnectionModel
import ai.cuddle.livedata.model.ConnectionType
import ai.cuddle.livedata.model.MobileConnectionSubType
import ai.cuddle.models.tracks.Tracks
import ai.cuddle.models.user.info.UserProjects
import ai.cuddle.utils.EnvironmentPropertyUtil
import ai.cuddle.utils.Utility
import ai.cuddle.widget.callbacks.BaseJavascriptCallback

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.lifecycle.Observer

/**
 * Shared observer whose behaviour is chosen by the constructor used: each
 * constructor binds it to one screen or live data source.
 */
class ObserverDispatcher : Observer<Any?> {
    /**
     * Selects the branch. Only the constructors set it, to a value from 0 to 6, and onChanged
     * sends any value outside 0–5 to the download scheduler branch.
     */
    val kind: Int
    /**
     * Stored as Any. Each branch's cast back succeeds only because every constructor pairs its
     * parameter type with the matching kind.
     */
    val target: Any

    /**
     * The emitted value o is cast without any check to the type the branch expects, so observing a
     * LiveData of a different type throws ClassCastException on the first emission.
     */
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val activity = target as AbstractSplashActivity
                val userProjects = o as UserProjects
                // Takes the first project whose id contains the activity's deep link path. A
                // project with a null id never matches, and a null projects list gives no match.
                val project = userProjects.projects?.firstOrNull { it.id?.contains(activity.deepLinkPath ?: "") == true }
                // Only a match replaces the stored project: the cached config and onboarding
                // questions are cleared before the four preferences are written.
                if (project != null) {
                    Utility.clearProjectData(activity)
                    AskApplication.setUserConfig(null)
                    AskApplication.setOnboardingQuestions(ArrayList())
                    Utility.savePreference(activity, "PROJECT_NAME", project.id)
                    Utility.savePreference(activity, "PROJECT_DISPLAY_NAME", project.name)
                    Utility.savePreference(activity, "ORGANIZATION_NAME", project.organizationName)
                    Utility.savePreference(
                        activity,
                        "ORGANIZATION_ID",
                        project.organizationId.toString()
                    )
                }
                // The steps from here on run whether or not a project matched.
                LoggerUtility.logInfo("", "Deep link user project checked for mentioned project")
                activity.viewModel.liveQuery?.stop()
                activity.viewModel.initCouchbase(activity, true)
                // Posts the follow-up runnable to the main looper after 5000 ms, whatever the
                // match result was.
                Handler(Looper.getMainLooper()).postDelayed(
                    MultiTargetRunnable(activity),
                    5000L
                )
            }

            1 -> {
                val activity = target as LoginActivity
                val connection = o as ConnectionModel
                // The model is stored before the interval is chosen, on both the connected and the
                // disconnected path.
                activity.connectionModel = connection
                if (connection.isConnected) {
                    // Slower mobile network types get a longer interval
                    activity.pollInterval = when {
                        // Example: a connected MOBILE network with subtype EDGE gets 9, a mobile
                        // subtype not listed here gets 5, and any non-mobile type also gets 5.
                        connection.type.equals(ConnectionType.MOBILE) -> when (connection.mobileConnectionSubType) {
                            MobileConnectionSubType.GPRS -> 10
                            MobileConnectionSubType.EDGE -> 9
                            MobileConnectionSubType.HSDPA -> 8
                            MobileConnectionSubType.LTE -> 7
                            else -> 5
                        }

                        else -> 5
                    }
                } else {
                    // On disconnect the interval falls back to 5 and the activity is told about
                    // the change; a connected update never calls handleConnectionChange.
                    activity.pollInterval = 5L
                    activity.handleConnectionChange()
                }
            }

            2 -> {
                val fragment = target as AutoAnalysisListFragment
                // A non-null id opens that analysis in the web view, and null hides the web view
                // and reloads the list.
                val analysisId = o as String?
                if (analysisId != null) {
                    LoggerUtility.logInfo(fragment.logTag, "Analysis selected is $analysisId")
                    fragment.binding!!.webView.setVisibility(View.VISIBLE)
                    fragment.binding!!.webView.loadUrl(
                        EnvironmentPropertyUtil.forContext(AskApplication.context)
                            .baseUrl() + "/embed/analysis/mobile/index.html"
                    )
                    // The analysis id reaches the page only through this client. The callback is
                    // registered under the name cuddleV2, which is the name the page's scripts
                    // must use.
                    fragment.binding!!.webView.setWebViewClient(LoadAnalysisDetailsWebViewClient(analysisId))
                    val webView = fragment.binding!!.webView
                    val baseJavascriptCallback =
                        BaseJavascriptCallback(null, "AUTO_ANALYSIS_LIST_FRAGMENT", null)
                    webView.addJavascriptInterface(baseJavascriptCallback, "cuddleV2")
                } else {
                    fragment.binding!!.webView.setVisibility(View.GONE)
                    fragment.viewModel.loadAnalysisList(false)
                }
            }

            3 -> {
                val fragment = target as ShowMoreAskFragment
                // Existing answer templates are replaced with the emitted tracks, even when those
                // are null, and the curated analysis is redrawn. When no templates exist the
                // answers view is reset instead, so an emission never creates templates where
                // there were none.
                val tracks = o as List<Tracks>?
                if (fragment.presenter?.answerDomain?.curatedAnalysis?.request
                        ?.answerTemplates != null
                ) {
                    fragment.presenter?.answerDomain?.curatedAnalysis?.request?.answerTemplates = tracks
                    fragment.showCuratedAnalysis(fragment.presenter?.answerDomain?.curatedAnalysis!!, true)
                } else {
                    fragment.binding.answersView.reset()
                }
            }

            4 -> {
                val fragment = target as ShowMoreFragment
                // Same logic as the ShowMoreAskFragment branch above, applied to ShowMoreFragment.
                val tracks = o as List<Tracks>?
                if (fragment.presenter?.answerDomain?.curatedAnalysis?.request
                        ?.answerTemplates != null
                ) {
                    fragment.presenter?.answerDomain?.curatedAnalysis?.request?.answerTemplates = tracks
                    fragment.showCuratedAnalysis(fragment.presenter?.answerDomain?.curatedAnalysis!!, true)
                } else {
                    fragment.binding.answersView.reset()
                }
            }

            // The whole update is handed to the fragment's static updateDetails, together with the
            // emitted map.
            5 -> TransactionDetailFragment.updateDetails(
                target as TransactionDetailFragment,
                o as Map<*, *>
            )

            else -> {
                // Reached only by kind 6, the one other value any constructor sets. A null count
                // is passed on as it is.
                val liveData = target as DownloadSchedulerLiveData
                val pendingCount = o as Int?
                liveData.setPendingCount(pendingCount)
            }
        }
    }

    /**
     * Each constructor gives its receiver type its own kind. Adding a receiver needs a new
     * constructor, a new kind and a branch placed before else.
     */
    constructor(target: AbstractSplashActivity) {
        kind = 0
        this.target = target
    }

    constructor(target: LoginActivity) {
        kind = 1
        this.target = target
    }

    constructor(target: AutoAnalysisListFragment) {
        kind = 2
        this.target = target
    }

    constructor(target: ShowMoreAskFragment) {
        kind = 3
        this.target = target
    }

    constructor(target: ShowMoreFragment) {
        kind = 4
        this.target = target
    }

    constructor(target: TransactionDetailFragment) {
        kind = 5
        this.target = target
    }

    constructor(target: DownloadSchedulerLiveData) {
        kind = 6
        this.target = target
    }
}
