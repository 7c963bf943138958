/*
 * Shows a tracked answer's detail screen and serves as the ShowMoreTrackView that the presenter
 * calls back into. After onStart registers with EventBus, the sticky TrackDiscoverEvent arrives;
 * it is kept in lastEvent and handed to presenter.refreshEvent. The presenter's showPill callback
 * rebuilds the chart in chartView, starts the auto-analysis check and requests pill
 * recommendations, which applyPills turns into tappable pills that go back to
 * presenter.submitPill. binding is shared by every view method, and disposables holds the Rx work
 * that onDestroyView drops along with the presenter's. Every presenter call is skipped while
 * presenter is null.
 */
package ai.cuddle.fragments

import ai.cuddle.ObserverDispatcher
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.data.viewmodels.DetailScreenViewModel
import ai.cuddle.databinding.FragmentShowMoreBinding
import ai.cuddle.dialog.DialogActionRunnable
import ai.cuddle.event.wrapper.CuratedAnalysisPeriodChange
import ai.cuddle.event.wrapper.MultiMeasureTrendEvent
import ai.cuddle.event.wrapper.TrackDiscoverEvent
import ai.cuddle.fragments.callbacks.IGlobalCallback
import ai.cuddle.fragments.callbacks.OnShowMoreFragmentInteractionListener
import ai.cuddle.models.MorePillsRequest
import ai.cuddle.models.PillsDomain
import ai.cuddle.models.answer.Attribute
import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.explore.GroupResponseVO
import ai.cuddle.models.curatedanalysis.CuratedAnalysis
import ai.cuddle.models.follow.FollowPermission
import ai.cuddle.models.user.info.RefreshStatusOfUI
import ai.cuddle.presenter.ShowMoreTrackPresenter
import ai.cuddle.service.IAskService
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import ai.cuddle.views.ShowMoreTrackView
import ai.cuddle.widget.callbacks.BaseJavascriptCallback
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A tracked answer's detail screen (shown in EditAnswerActivity): the chart with its auto-scale
 * switch, refresh status, pills, explore groups, curated and automatic analysis, and sharing.
 */
class ShowMoreFragment : Fragment(), ShowMoreTrackView {

    /**
     * Assigned in onCreateView, so reading it earlier throws; EventBus handlers can use it only
     * because registration happens in onStart, after the view exists.
     */
    lateinit var binding: FragmentShowMoreBinding

    /**
     * Every use goes through ?., so while it is null, refreshing, pill submission, explore
     * fetching and hiding pills all do nothing.
     */
    var presenter: ShowMoreTrackPresenter? = null

    private val detailScreenViewModel: DetailScreenViewModel by viewModels()

    /**
     * Set in onAttach by a safe cast, so it stays null when the host does not implement the
     * interface, and calls through it are skipped.
     */
    var globalCallback: IGlobalCallback? = null

    var interactionListener: OnShowMoreFragmentInteractionListener? = null

    /**
     * The chart currently shown; showPill replaces it, and changeMultiMeasureOption drives it only
     * when it is a WebView.
     */
    var chartView: View? = null

    /**
     * Half the display height in pixels, set in onViewCreated; for example, a 1920-pixel-high
     * screen gives 960.
     */
    var scrollThreshold: Int? = null

    var relativeLayoutHeight: Int? = null

    /**
     * The last tracked answer received; refresh() replays it, and while it is null, refresh does
     * nothing.
     */
    private var lastEvent: TrackDiscoverEvent? = null

    /**
     * Holds the share and pill-recommendation subscriptions so that onDestroyView can stop their
     * results from reaching views that are gone.
     */
    private val disposables = CompositeDisposable()

    /**
     * viewModels() scopes this instance to the fragment, so it is the same object for as long as
     * the fragment lives.
     */
    fun detailViewModel(): DetailScreenViewModel = detailScreenViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        globalCallback = context as? IGlobalCallback
        interactionListener = context as? OnShowMoreFragmentInteractionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShowMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.relativeLayout.viewTreeObserver.addOnGlobalLayoutListener(ShowMoreLayoutListener(this))
        scrollThreshold = resources.displayMetrics.heightPixels / 2
        // The same listener class, built with 1, also serves as share's error handler.
        binding.scrollContainer.setOnScrollChangeListener(ShowMoreFragmentListener(this, 0))
        binding.scrollToTopButton.setOnClickListener { binding.scrollContainer.smoothScrollTo(0, 0) }
        binding.autoScaleSwitch.setOnCheckedChangeListener(ToggleCheckListener(this))
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again on the next onViewCreated.
        detailScreenViewModel.curatedAnalysisCacheData.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times, and EventBus throws on a second register, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // Paired with onStart: events posted while the fragment is stopped are not delivered, but
        // sticky ones are delivered on the next register.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        // clear() disposes the subscriptions but keeps the container usable, so share works again
        // if the view is recreated.
        disposables.clear()
        presenter?.dispose()
        super.onDestroyView()
    }

    /** The tracked answer to show, handed over by the screen that opened this one. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTrackDiscoverEvent(event: TrackDiscoverEvent) {
        // Removing the sticky event means a later re-register after onStop/onStart does not
        // deliver it again; lastEvent keeps it for refresh.
        EventBus.getDefault().removeStickyEvent(event)
        lastEvent = event
        // false marks a first load; refresh() passes true for the same event.
        presenter?.refreshEvent(event, false)
        // A missing tracks object leaves the switch off; when this changes the checked state, the
        // check listener fires as if the user had toggled it.
        binding.autoScaleSwitch.isChecked = event.tracks?.autoScaleYAxis == true
    }

    /** A measure was chosen for the multi-measure trend's dropdown: the chart draws it in the dropdown's place. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeMultiMeasureOption(event: MultiMeasureTrendEvent) {
        // Only events tagged with this class's simple name, the source that showPill gives the
        // chart's BaseJavascriptCallback, reach this chart.
        if (event.source == javaClass.simpleName) {
            // The option becomes a JSON literal placed straight into the script, e.g. dropdown m1
            // and option {"a":1} give javascript:changeMultiMeasureOption('m1', {"a":1}).
            val option = Utility.getObjectMapper().writeValueAsString(event.option)
            (chartView as? WebView)?.loadUrl("javascript:changeMultiMeasureOption('${event.dropdown}', $option)")
        }
    }

    fun share() {
        // The loader and overlay are shown before the work starts; only the completion callback
        // below hides them.
        binding.shareLoader.visibility = View.VISIBLE
        binding.shareOverlay.visibility = View.VISIBLE
        // ShowMoreContentSubscriber runs on the io scheduler, and ShareResultConsumer receives its
        // items on the main thread.
        disposables.add(
            Observable.create<Any>(ShowMoreContentSubscriber(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShareResultConsumer(this, false), ShowMoreFragmentListener(this, 1), {
                    binding.shareLoader.visibility = View.GONE
                    binding.shareOverlay.visibility = View.GONE
                })
        )
    }

    /** Another period was chosen for the curated analysis shown. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeCuratedAnalysisPeriod(change: CuratedAnalysisPeriodChange) {
        // This list is empty when there is no presenter or no curated analysis, and then the
        // period change is ignored.
        val curatedAnalyses = listOfNotNull(presenter?.answerDomain?.curatedAnalysis)
        if (curatedAnalyses.isNotEmpty()) {
            // Launched in the view's lifecycle scope, so it is cancelled if the view is destroyed
            // first.
            viewLifecycleOwner.lifecycleScope.launch { ShowMoreFragmentOnChangeCuratedAnalysisPeriodClosure1x1(this@ShowMoreFragment, curatedAnalyses, change).invoke(this) }
        }
    }

    /** Shows the pills recommended for the answer at the given position. */
    fun applyPills(pillsDomain: PillsDomain, position: Int) {
        // Old pills are removed first, so repeated calls do not stack them; a null map leaves the
        // group empty.
        binding.questionGroup.removeAllViews()
        pillsDomain.moreMapOfPills?.forEach { (label, query) ->
            val pill = android.widget.TextView(requireContext())
            pill.text = label
            pill.setOnClickListener {
                // The new pill is built one step past the tapped answer, e.g. position 2 gives "2"
                // and 3.
                val next = PillsDomain(null, position.toString(), position + 1)
                next.pillsQuery = query
                next.selectedPill = label
                // The source domain also records the tapped label as its selected pill.
                pillsDomain.selectedPill = label
                presenter?.submitPill(next, null)
            }
            binding.questionGroup.addView(pill)
        }
    }

    private fun fetchPillRecommendations(domain: PillsDomain, position: Int) {
        // The query comes from the latest answer, then from the domain; with neither, no request
        // is made.
        val query = domain.latestAnswer?.query ?: domain.query ?: return
        disposables.add(
            Utility.getRestClient().create(IAskService::class.java)
                .getPillRecommendations(MorePillsRequest(domain.latestAnswer?.answer ?: domain.response, query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeferredFragmentAction(domain, this, position), { throwable ->
                    LoggerUtility.logWarning("ShowMoreFragment", "Pill recommendations failed " + throwable.localizedMessage)
                })
        )
    }

    /** Asks the given query again as the answer shown. */
    fun submitQuery(query: Query) {
        // Built with "0" and -1, unlike the position-based values that applyPills uses.
        val domain = PillsDomain(null, "0", -1)
        domain.pillsQuery = query
        presenter?.submitPill(domain, null)
    }

    fun showCuratedAnalysis(curatedAnalysis: CuratedAnalysis, needsToScroll: Boolean) {
        // Stored on the answer domain so that onChangeCuratedAnalysisPeriod can find it later.
        presenter?.answerDomain?.curatedAnalysis = curatedAnalysis
        binding.answersView.visibility = View.VISIBLE
        if (needsToScroll) {
            // Posted so the scroll runs after layout, when answersView.top reflects the view that
            // was just made visible.
            binding.scrollContainer.post { binding.scrollContainer.smoothScrollTo(0, binding.answersView.top) }
        }
    }

    /** The auto-scale choice differs from the saved one: the answer has changes to save. */
    fun onAutoScaleChanged() {
        interactionListener?.onDismiss()
    }

    override fun showQuery(showNewDomainAsSelected: Boolean, query: Query, refresh: Boolean) {
        // Explore groups are fetched only for a newly selected domain, never on a refresh.
        if (showNewDomainAsSelected && !refresh) {
            presenter?.fetchExploreGroup()
        }
    }

    override fun setLoading(loading: Boolean) {
        binding.loadingContainer.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun setEmpty(empty: Boolean) {
        binding.emptyStateLayout.emptyStateContainer.visibility = if (empty) View.VISIBLE else View.GONE
    }

    override fun showPlaceholder() {
        setEmpty(true)
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // Runs DialogActionRunnable synchronously on the calling thread.
        DialogActionRunnable(this).run()
    }

    override fun showEmptyState() {
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun showTitle(titleText: String) {
        binding.titleText.text = titleText
    }

    override fun showGroupDetails(
        groupResponseVO: GroupResponseVO?, shouldDeselectIfSelected: Boolean, selectedDomainName: String?,
        isScrollToPosition: Boolean, showNewDomainAsSelected: Boolean
    ) {
        // Hidden when the response, or its group list, is null or empty.
        binding.questionGroup.visibility = if (groupResponseVO?.groups.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun showPills(pillsDomain: PillsDomain?, isScrollToPosition: Boolean) {
        if (isScrollToPosition) {
            binding.scrollContainer.smoothScrollTo(0, 0)
        }
    }

    override fun showPillValue(pillsDomain: PillsDomain?, from: Int, to: Double) {
        binding.subtitleText.text = pillsDomain?.info ?: ""
    }

    override fun showAttribute(attribute: Attribute, sessionId: String, query: Query?) {
        if (query != null) {
            // Nothing is done without a query.
            ShowMoreFragmentOnActivityCreatedCuratedAnalysisBOSelectionDialogClosure9x2(query, this).invoke(attribute)
        }
    }

    override fun setExpanded(isExpanded: Boolean, selectedDomain: String?) {
        binding.questionGroup.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }

    override fun selectPill(pillsDomain: PillsDomain?) {
        if (pillsDomain != null) {
            showPill(pillsDomain)
        }
    }

    override fun clearSelection() {
        presenter?.currentPill = null
    }

    override fun showFollowDialog(permission: FollowPermission, query: Query, attributeName: String?, domainName: String?) {
        interactionListener?.onFollowClicked()
    }

    override fun showPill(pillsDomain: PillsDomain) {
        setEmpty(false)
        binding.emptyView.visibility = View.GONE
        // The title comes from latestAnswer.query, then query, then pillsQuery; with none of
        // these, it is empty.
        val query = pillsDomain.latestAnswer?.query ?: pillsDomain.query ?: pillsDomain.pillsQuery
        binding.titleText.text = query?.label ?: ""
        // The tag check keeps a second sheet from opening when showPill runs again while one is
        // still shown.
        if (pillsDomain.isDataTooLarge && childFragmentManager.findFragmentByTag("DATA_TOO_LARGE") == null) {
            val sheet = DataTooLargeBottomSheet()
            sheet.arguments = Bundle().apply { putString("message", getString(R.string.DATA_TOO_LARGE_MESSAGE)) }
            sheet.show(childFragmentManager, "DATA_TOO_LARGE")
        }
        // The old chart is removed first, so the container holds at most one chart.
        binding.chartContainer.removeAllViews()
        chartView = ShowMoreAskFragment.createChartView(requireContext(), pillsDomain)
        // With no chart, the empty state is shown, and no touch listener or JavaScript interface
        // is attached.
        if (chartView == null) {
            showEmptyState()
        } else {
            chartView?.setOnTouchListener(ShowMoreTouchListener(this, pillsDomain.selectedVisualization ?: ""))
            binding.chartContainer.addView(chartView)
            (chartView as? WebView)?.addJavascriptInterface(BaseJavascriptCallback(query, javaClass.simpleName), "cuddleV2")
        }
        viewLifecycleOwner.lifecycleScope.launch { ShowMoreFragmentIsQueryApplicableForAutoAnalysisClosure(pillsDomain, this@ShowMoreFragment).invoke(this) }
        // Position comes from indexOf, so it is -1 when the pill is not in the list, and 0 only
        // when the presenter or its pills are null.
        fetchPillRecommendations(pillsDomain, presenter?.pills?.indexOf(pillsDomain) ?: 0)
    }

    override fun dismiss() {
        setLoading(false)
    }

    override fun hidePill(pillsDomain: PillsDomain?) {
        if (pillsDomain != null) {
            presenter?.pills?.remove(pillsDomain)
        }
    }

    override fun refresh() {
        // Replays the stored event with true, marking it as a refresh.
        lastEvent?.let { presenter?.refreshEvent(it, true) }
    }

    override fun showError() {
        showEmptyState()
    }

    override fun setRefreshing(refreshing: Boolean) {
        setLoading(refreshing)
    }

    override fun showRefreshStatus(refreshStatusOfUI: RefreshStatusOfUI) {
        // The text prefers refreshText and falls back to refreshStatus; these bindings are
        // nullable, so without such views the lines do nothing.
        binding.group?.text = refreshStatusOfUI.refreshText ?: refreshStatusOfUI.refreshStatus
        binding.group?.visibility = View.VISIBLE
        binding.refreshGroup?.visibility = View.VISIBLE
        // FragmentDeferredAction runs on the main thread 3000 ms after the status is shown.
        Handler(Looper.getMainLooper()).postDelayed(FragmentDeferredAction(this), 3000L)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
