/*
 * Drives the answer detail screen. refreshEvent stores the event's tracked answer and board, then
 * does one of two things: it starts a fresh fetch in an IO coroutine with the refresh spinner on,
 * or it shows the stored answer and asks the server whether its query can be explored, using the
 * latest-answer endpoint when a latest answer exists. submitPill and trackAttributeSelection ask
 * follow-up pills through one PillsViewModel at a time, whose replies come back through onNext,
 * onError and onCompleted. saveAnswerState posts the answer's visualization settings to its board
 * and reports through the activity's onTextEntered. Rx subscriptions gather in one
 * CompositeDisposable, which dispose clears along with the pending pill request.
 */
package ai.cuddle.presenter

import ai.cuddle.MultiTargetRunnable
import ai.cuddle.activities.EditAnswerActivity
import ai.cuddle.common.utils.Constants
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.dialog.DialogActionRunnable
import ai.cuddle.event.wrapper.TrackDiscoverEvent
import ai.cuddle.fragments.ShowMoreFragment
import ai.cuddle.models.PillsDomain
import ai.cuddle.models.answer.Attribute
import ai.cuddle.models.tracks.SaveVisualizationStateRequest
import ai.cuddle.models.vo.BaseModel
import ai.cuddle.service.IAskService
import ai.cuddle.sift.R
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.utils.Utility
import ai.cuddle.viewmodel.AbstractViewModel
import ai.cuddle.viewmodel.IViewModelCallbacks
import ai.cuddle.viewmodel.PillsViewModel
import ai.cuddle.views.ShowMoreTrackView
import android.content.Context
import android.os.Handler
import android.os.Looper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Presenter of a tracked answer's detail screen (from a board, or in EditAnswerActivity):
 * the answer, its refresh from the server, the pills asked on top of it and saving its state.
 */
class ShowMoreTrackPresenter(fragment: ShowMoreFragment, private val activity: EditAnswerActivity) : BasePresenter,
    IViewModelCallbacks {

    /**
     * The fragment serves both as the view and as the holder of this presenter.
     */
    val view: ShowMoreTrackView = fragment

    val context: Context = activity

    val tag: String = "ShowMoreTrackPresenter"

    /**
     * Set by refreshEvent from the event's tracks; fetchExploreGroup and saveAnswerState read it
     * and do nothing while it is null.
     */
    var answerDomain: PillsDomain? = null

    /**
     * Board the answer belongs to, copied from the event; a null value goes into the save request
     * as it is.
     */
    var trackboardId: String? = null

    var currentPill: PillsDomain? = null

    /**
     * Position of currentPill within pills, set by submitPill; it stays -1 until a pill has been
     * submitted.
     */
    var questionIndex: Int = -1

    /**
     * Pills asked on this screen, kept in first-asked order; a pill asked again keeps its first
     * position.
     */
    val pills: ArrayList<PillsDomain> = ArrayList()

    /**
     * The pill request currently in use; submitPill disposes the previous one before replacing it.
     */
    var pillsViewModel: PillsViewModel? = null

    private val disposables = CompositeDisposable()

    /**
     * Main-looper handler, so the pill request starts from the main thread's queue after
     * submitPill has returned.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        // Hands the presenter to the fragment during construction, before any method here is
        // called.
        fragment.presenter = this
    }

    /** Shows the tracked answer of the event; with forceRefresh it is fetched again from the server first. */
    fun refreshEvent(event: TrackDiscoverEvent, forceRefresh: Boolean) {
        answerDomain = event.tracks
        trackboardId = event.trackboardId
        // A forced refresh switches the spinner on before the coroutine starts, then returns, so
        // the explorable check below is skipped.
        if (forceRefresh) {
            view.setRefreshing(true)
            CoroutineScope(Dispatchers.IO).launch(
                block = ShowMoreTrackPresenterRefreshAnswerFromServerClosure(event, this, "Answer detail")
            )
            return
        }
        // Shows the stored answer from an IO coroutine without waiting for it, and the method goes
        // on at once.
        CoroutineScope(Dispatchers.IO).launch(block = ShowMoreTrackPresenterShowOriginalAnswerClosure2(event))
        // The latest answer's query wins over the tracked query; with neither, nothing more is
        // shown or requested.
        val query = event.tracks?.latestAnswer?.query ?: event.tracks?.query ?: return
        view.showTitle(query.label ?: "")
        view.showPill(event.tracks)
        val service = Utility.getRestClient().create(IAskService::class.java)
        // Example: an answer with a latestAnswer uses checkAnswerExplorableLatest with consumer
        // kinds 4 and 5; without one, checkAnswerExplorable with kinds 2 and 3.
        val latest = event.tracks?.latestAnswer != null
        val check = if (latest) service.checkAnswerExplorableLatest(query) else service.checkAnswerExplorable(query)
        // The check runs on an IO thread and delivers on the main thread; the first consumer takes
        // results, the second errors, and the DialogActionRunnable is the completion action.
        disposables.add(
            check.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ShowMoreTrackGroupConsumer(this, query, if (latest) 4 else 2),
                    ShowMoreTrackGroupConsumer(this, query, if (latest) 5 else 3),
                    DialogActionRunnable(this)
                )
        )
    }

    /**
     * Loads the answer groups for the stored answer's query, with consumer kind 0 for the result
     * and kind 1 for the error; nothing is sent before refreshEvent has stored an answer.
     */
    fun fetchExploreGroup() {
        val query = answerDomain?.query ?: return
        disposables.add(
            Utility.getRestClient().create(IAskService::class.java).getAnswerGroups(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowMoreTrackGroupConsumer(this, query, 0), ShowMoreTrackGroupConsumer(this, query, 1))
        )
    }

    /**
     * Records an analytics event with the source and the attribute's label (empty when null), then
     * asks the domain as a pill with no period.
     */
    fun trackAttributeSelection(domain: PillsDomain, attribute: Attribute, source: String) {
        AnalyticsHelper.trackMixpanelEvent(
            "Attribute Selected",
            AnalyticsHelper.pairsToJson(Pair("From", source), Pair("Attribute", attribute.label ?: ""))
        )
        submitPill(domain, null)
    }

    /** Asks the pill's answer (for the given period label when there is one). */
    fun submitPill(pill: PillsDomain, period: String?) {
        // The earlier pill request is disposed before a new view model replaces it.
        pillsViewModel?.disposeRequest()
        currentPill = pill
        // Duplicates are not added; example: asking A, then B, then A again leaves pills [A, B]
        // and questionIndex 0.
        if (!pills.contains(pill)) {
            pills.add(pill)
        }
        questionIndex = pills.indexOf(pill)
        view.showPills(pill, true)
        view.showProgress()
        // The period label travels as requestData; null asks without a period.
        pillsViewModel = PillsViewModel(pill, this, Constants.REQUEST_TYPE.REST).apply {
            baseOperation = Constants.BASE_OPERATION.CREATE
            requestData = period
        }
        // The view model is only built here; MultiTargetRunnable, posted to the main looper, takes
        // it from there.
        handler.post(MultiTargetRunnable(this))
    }

    /** Saves the answer's visualisation state on its board; the activity is told how it went. */
    fun saveAnswerState() {
        // Without a stored answer nothing is saved.
        val domain = answerDomain ?: return
        // The selected visualization is used when set, otherwise the user's preferred one from
        // config.
        val request = SaveVisualizationStateRequest(
            trackboardId,
            domain.query?.insightID,
            domain.visualizationStateData,
            domain.selectedVisualization ?: domain.userPreferredVizFromUserConfig,
            Utility.getUserId(context),
            domain.autoScaleYAxis
        )
        disposables.add(
            Utility.getRestClient().create(IAskService::class.java).saveTrackDetails(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    activity.onTextEntered(activity.getString(R.string.EDIT_ANSWER_CONTROLLER_SAVING_ACTION_SUCCESS_MESSAGE))
                }, { throwable ->
                    LoggerUtility.logWarning(tag, "Exception in saving answer state " + throwable.localizedMessage)
                    // Failures are logged and the activity gets the save-error text instead; both
                    // outcomes are delivered on the main thread.
                    activity.onTextEntered(activity.getString(R.string.EDIT_ANSWER_SAVE_ERROR))
                })
        )
    }

    /**
     * A failed pill request hides that pill; a view model other than PillsViewModel passes null to
     * hidePill.
     */
    override fun onError(error: BaseModel?, viewModel: AbstractViewModel<*>?) {
        view.hideProgress()
        view.hidePill((viewModel as? PillsViewModel)?.domain)
        view.showError()
    }

    override fun onNext(next: BaseModel?, viewModel: AbstractViewModel<*>?) {
        // Replies that do not come from a PillsViewModel are ignored, and the progress stays
        // visible.
        val domain = (viewModel as? PillsViewModel)?.domain ?: return
        view.hideProgress()
        // Group details are shown only when the reply holds groups and no plain response; groups
        // together with a response still show the pill.
        if (domain.groupResponseVO != null && domain.response == null) {
            view.showGroupDetails(domain.groupResponseVO)
        } else {
            view.showPill(domain)
        }
    }

    override fun onCompleted(completed: BaseModel?, viewModel: AbstractViewModel<*>?) {
        view.hideProgress()
    }

    /**
     * clear, unlike dispose on the container, leaves the CompositeDisposable usable, so later
     * calls can subscribe again.
     */
    fun dispose() {
        pillsViewModel?.disposeRequest()
        disposables.clear()
    }
}
