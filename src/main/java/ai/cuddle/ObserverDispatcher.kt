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
    val kind: Int
    val target: Any

    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val b = target as AbstractSplashActivity
                val t = o as UserProjects
                val project = t.projects?.firstOrNull { it.id?.contains(b.deepLinkPath ?: "") == true }
                if (project != null) {
                    Utility.clearProjectData(b)
                    AskApplication.setUserConfig(null)
                    AskApplication.setOnboardingQuestions(ArrayList())
                    Utility.savePreference(b, "PROJECT_NAME", project.id)
                    Utility.savePreference(b, "PROJECT_DISPLAY_NAME", project.name)
                    Utility.savePreference(b, "ORGANIZATION_NAME", project.organizationName)
                    Utility.savePreference(
                        b,
                        "ORGANIZATION_ID",
                        project.organizationId.toString()
                    )
                }
                LoggerUtility.logInfo("", "Deep link user project checked for mentioned project")
                b.viewModel.liveQuery?.stop()
                b.viewModel.initCouchbase(b, true)
                Handler(Looper.getMainLooper()).postDelayed(
                    MultiTargetRunnable(b),
                    5000L
                )
            }

            1 -> {
                val b = target as LoginActivity
                val t = o as ConnectionModel
                b.connectionModel = t
                if (t.isConnected) {
                    // Slower mobile network types get a longer interval
                    b.pollInterval = when {
                        t.type.equals(ConnectionType.MOBILE) -> when (t.mobileConnectionSubType) {
                            MobileConnectionSubType.GPRS -> 10
                            MobileConnectionSubType.EDGE -> 9
                            MobileConnectionSubType.HSDPA -> 8
                            MobileConnectionSubType.LTE -> 7
                            else -> 5
                        }

                        else -> 5
                    }
                } else {
                    b.pollInterval = 5L
                    b.handleConnectionChange()
                }
            }

            2 -> {
                val b = target as AutoAnalysisListFragment
                val t = o as String?
                if (t != null) {
                    LoggerUtility.logInfo(b.logTag, "Analysis selected is $t")
                    b.binding!!.webView.setVisibility(View.VISIBLE)
                    b.binding!!.webView.loadUrl(
                        EnvironmentPropertyUtil.forContext(AskApplication.context)
                            .baseUrl() + "/embed/analysis/mobile/index.html"
                    )
                    b.binding!!.webView.setWebViewClient(LoadAnalysisDetailsWebViewClient(t))
                    val webView = b.binding!!.webView
                    val baseJavascriptCallback =
                        BaseJavascriptCallback(null, "AUTO_ANALYSIS_LIST_FRAGMENT", null)
                    webView.addJavascriptInterface(baseJavascriptCallback, "cuddleV2")
                } else {
                    b.binding!!.webView.setVisibility(View.GONE)
                    b.viewModel.loadAnalysisList(false)
                }
            }

            3 -> {
                val f = target as ShowMoreAskFragment
                val t = o as List<Tracks>?
                if (f.presenter?.answerDomain?.curatedAnalysis?.request
                        ?.answerTemplates != null
                ) {
                    f.presenter?.answerDomain?.curatedAnalysis?.request?.answerTemplates = t
                    f.showCuratedAnalysis(f.presenter?.answerDomain?.curatedAnalysis!!, true)
                } else {
                    f.binding.answersView.reset()
                }
            }

            4 -> {
                val f = target as ShowMoreFragment
                val t = o as List<Tracks>?
                if (f.presenter?.answerDomain?.curatedAnalysis?.request
                        ?.answerTemplates != null
                ) {
                    f.presenter?.answerDomain?.curatedAnalysis?.request?.answerTemplates = t
                    f.showCuratedAnalysis(f.presenter?.answerDomain?.curatedAnalysis!!, true)
                } else {
                    f.binding.answersView.reset()
                }
            }

            5 -> TransactionDetailFragment.updateDetails(
                target as TransactionDetailFragment,
                o as Map<*, *>
            )

            else -> {
                val d = target as DownloadSchedulerLiveData
                val t = o as Int?
                d.setPendingCount(t)
            }
        }
    }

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
