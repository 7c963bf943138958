/*
 * Drives an answer's detail screen. setAnswer shows the opening answer and checks, through the
 * explorable endpoint, whether it can be explored. Attribute and curated-analysis choices go
 * through submitPill, which tracks the pill in pills and starts a PillsViewModel request whose
 * outcome comes back through onNext, onError and onCompleted. Period changes and drill-downs call
 * the REST service directly and send results to ShowMoreAskResultConsumer, which hands answers to
 * handleAnswer. handleAnswer writes into the current pill, or into the opening answer when no pill
 * is set. All Rx subscriptions sit in disposables until dispose.
 */
package ai.cuddle.presenter

import ai.cuddle.models.meta.Meta
import ai.cuddle.PeriodPillData
import ai.cuddle.PeriodSelectorRequest
import ai.cuddle.MultiTargetRunnable
import ai.cuddle.common.utils.Constants
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.fragments.ShowMoreAskFragment
import ai.cuddle.models.vo.BaseModel
import ai.cuddle.models.ClickthroughRequest
import ai.cuddle.models.PillsDomain
import ai.cuddle.models.answer.Answer
import ai.cuddle.models.answer.Attribute
import ai.cuddle.models.answer.Query
import ai.cuddle.service.IAskService
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.utils.Utility
import ai.cuddle.viewmodel.AbstractViewModel
import ai.cuddle.viewmodel.IViewModelCallbacks
import ai.cuddle.viewmodel.PillsViewModel
import ai.cuddle.views.ShowMoreAskView
import android.content.Context
import android.os.Handler
import android.os.Looper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Presenter of an answer's detail screen opened from Ask: the answer, the pills (breakdowns,
 * periods, curated analyses) asked on top of it, and its explore groups.
 */
class ShowMoreAskPresenter(val view: ShowMoreAskView, val context: Context) : BasePresenter, IViewModelCallbacks {

    val tag: String = "ShowMoreAskPresenter"

    /** The answer the screen was opened with. */
    var answerDomain: PillsDomain? = null

    /** The pill being asked or shown. */
    var pillsDomain: PillsDomain? = null

    /**
     * Stays -1 until the first submitPill. After that it is the index of pillsDomain in pills.
     */
    var pillIndex: Int = -1

    /**
     * Each submitted domain appears once, in order of first submission, as judged by equals.
     */
    val pills: ArrayList<PillsDomain> = ArrayList()

    /**
     * Replaced on each submitPill, after the previous model's disposeRequest has been called.
     */
    var pillsViewModel: PillsViewModel? = null

    private val disposables = CompositeDisposable()

    /**
     * Bound to the main looper, so posted work runs on the UI thread after the current message.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Any ShowMoreAskView that is not a ShowMoreAskFragment throws ClassCastException here, at
     * construction.
     */
    init {
        (view as ShowMoreAskFragment).presenter = this
    }

    /** Shows the answer the screen was opened with and checks whether it can be explored. */
    fun setAnswer(domain: PillsDomain, source: String) {
        answerDomain = domain
        // The latest answer's query wins over the domain's own. With neither, the domain is still
        // stored, but no title or loading is shown.
        val query = domain.latestAnswer?.query ?: domain.query ?: return
        view.showTitle(query.label ?: "")
        view.setLoading(true)
        val service = Utility.getRestClient().create(IAskService::class.java)
        // A domain with a latestAnswer is checked against the latest-period endpoint, any other
        // against the plain one.
        val check = if (domain.latestAnswer != null) service.checkAnswerExplorableLatest(query) else service.checkAnswerExplorable(query)
        // The result goes to SourceCheckConsumer tagged 0, and an error to ExploreGroupConsumer2
        // tagged 0.
        disposables.add(
            check.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SourceCheckConsumer(source, this, query, 0), ExploreGroupConsumer2(this, query, 0))
        )
    }

    fun fetchExploreGroup(query: Query) {
        view.setLoading(true)
        // The groups go to ExploreGroupConsumer2 tagged 1 and an error to the one tagged 2.
        disposables.add(
            Utility.getRestClient().create(IAskService::class.java).getAnswerGroups(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExploreGroupConsumer2(this, query, 1), ExploreGroupConsumer2(this, query, 2))
        )
    }

    /** A business-object attribute was chosen: ask the answer broken down by it. */
    fun onAttributeSelected(domain: PillsDomain, attribute: Attribute, source: String) {
        // The attribute is used only for this event; Attribute falls back to an empty string when
        // the label is null.
        AnalyticsHelper.trackMixpanelEvent(
            "Attribute Selected",
            AnalyticsHelper.pairsToJson(Pair("From", source), Pair("Attribute", attribute.label ?: ""))
        )
        // No period label is sent for an attribute pill.
        submitPill(domain, null)
    }

    /** Asks a curated analysis again for another period. */
    fun loadCuratedAnalysis(domain: PillsDomain, period: String) {
        submitPill(domain, period)
    }

    private fun submitPill(domain: PillsDomain, periodLabel: String?) {
        // The earlier request is disposed before its view model reference is replaced, so that
        // model can no longer be reached to cancel it.
        pillsViewModel?.disposeRequest()
        pillsDomain = domain
        // Submitting a pill again keeps its place. For example, with pills [A, B], submitting A
        // leaves [A, B] and sets pillIndex to 0.
        if (!pills.contains(domain)) {
            pills.add(domain)
        }
        pillIndex = pills.indexOf(domain)
        view.showPills(domain, true)
        view.showProgress()
        // Every pill request uses REST with base operation CREATE. requestData carries the period
        // label, or null.
        pillsViewModel = PillsViewModel(domain, this, Constants.REQUEST_TYPE.REST).apply {
            baseOperation = Constants.BASE_OPERATION.CREATE
            requestData = periodLabel
        }
        // MultiTargetRunnable, holding this presenter, runs after the pill and progress have been
        // shown.
        handler.post(MultiTargetRunnable(this))
    }

    /** The answer for another period chosen on the period pill (answer/for-period). */
    fun changePeriod(period: String) {
        // Without a pill, the opening answer is used. With neither, or with no query, nothing
        // happens.
        val domain = pillsDomain ?: answerDomain ?: return
        val query = domain.latestAnswer?.query ?: domain.query ?: return
        view.showProgress()
        // The request carries the query, its periodicity and the chosen period with an empty Meta.
        // An error hides progress and shows the error view.
        disposables.add(
            Utility.getRestClient().create(IAskService::class.java)
                .getAnswerForPeriod(PeriodSelectorRequest(PeriodPillData(query, query.period?.periodicity, period), Meta()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowMoreAskResultConsumer(this, 1), { view.hideProgress(); view.showError() })
        )
    }

    /** A tapped value of the chart: the answer drilled down to it (drilldown-answer). */
    fun drillDown(request: ClickthroughRequest) {
        view.showProgress()
        // Results go to ShowMoreAskResultConsumer tagged 4, and failures hide progress and show
        // the error view.
        disposables.add(
            Utility.getRestClient().create(IAskService::class.java).getDrilldownAnswer(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowMoreAskResultConsumer(this, 4), { view.hideProgress(); view.showError() })
        )
    }

    /** An answer came back for the pill being shown. */
    fun handleAnswer(answer: Answer) {
        val domain = pillsDomain ?: answerDomain ?: return
        // An answer without a query keeps the domain's previous query.
        if (answer.query != null) {
            domain.query = answer.query
        }
        // The response and latestAnswer are overwritten even when null.
        domain.response = answer.answer
        domain.latestAnswer = answer.latestAnswer
        // The latest-period answer is preferred. For example, when latestAnswer.answer is present,
        // its result becomes answerJson even if answer.answer also has one.
        val response = answer.latestAnswer?.answer ?: answer.answer
        // With no result, answerJson becomes null. visualizationJson changes only when a preferred
        // type exists; otherwise it keeps its old value.
        domain.answerJson = response?.result?.let { Utility.getObjectMapper().writeValueAsString(it) }
        response?.visualisation?.preferredType?.let { domain.visualizationJson = Utility.getObjectMapper().writeValueAsString(it) }
        view.hideProgress()
        view.showPill(domain)
    }

    override fun onError(error: BaseModel?, viewModel: AbstractViewModel<*>?) {
        LoggerUtility.logWarning(tag, "Pill request failed")
        view.hideProgress()
        // Hides the pill of the failed view model, or passes null when the model is not a
        // PillsViewModel.
        view.hidePill((viewModel as? PillsViewModel)?.domain)
        view.showError()
    }

    override fun onNext(next: BaseModel?, viewModel: AbstractViewModel<*>?) {
        // Reads the domain from the view model rather than pillsDomain, so a result is shown on
        // the pill it was asked for.
        val domain = (viewModel as? PillsViewModel)?.domain ?: return
        view.hideProgress()
        if (domain.groupResponseVO != null) {
            view.showGroupDetails(domain.groupResponseVO)
        }
        // A domain that carries only group details and no answer is not shown as a pill. For
        // example, groupResponseVO set with response and latestAnswer null shows only the group
        // details.
        if (domain.groupResponseVO == null || domain.response != null || domain.latestAnswer != null) {
            view.showPill(domain)
        }
    }

    override fun onCompleted(completed: BaseModel?, viewModel: AbstractViewModel<*>?) {
        view.hideProgress()
    }

    fun dispose() {
        // Cancels the current pill request, then clears the Rx subscriptions, which leaves the
        // CompositeDisposable usable for new ones.
        pillsViewModel?.disposeRequest()
        disposables.clear()
    }
}
