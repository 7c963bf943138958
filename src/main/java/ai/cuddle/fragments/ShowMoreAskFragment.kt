/*
 * Detail screen for one answer. It receives the answer as a sticky AskDiscoverEvent, passes it to
 * ShowMoreAskPresenter, and then draws the title, the period pill, the chart list and the
 * recommended pills. Most user actions go out as EventBus posts or child bottom sheets. Results
 * come back as EventBus subscriptions (chart taps, column settings, measure choices, period
 * changes) and as ShowMoreAskView calls from the presenter. State shared between methods lives in
 * presenter.answerDomain and presenter.pillsDomain, in DetailScreenViewModel for curated analyses,
 * and in a CompositeDisposable for network and share work. EventBus registration lasts from
 * onStart to onStop; the feedback receiver, the disposables and the presenter are released in
 * onDestroyView.
 */
package ai.cuddle.fragments

import ai.cuddle.adapters.ShowMoreAnswerAdapterNew
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ai.cuddle.models.query.interpretation.elements.period.AbstractTemporalElement
import ai.cuddle.utils.AnswerInterpretationUtils
import ai.cuddle.dialog.PeriodPillSelectorDialog
import ai.cuddle.custom.CustomDateFrequencyText
import ai.cuddle.ObserverDispatcher
import ai.cuddle.common.utils.Constants
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.data.viewmodels.DetailScreenViewModel
import ai.cuddle.databinding.FragmentShowMoreAskBinding
import ai.cuddle.dialog.AdditionalInformationDialog
import ai.cuddle.dialog.DialogActionRunnable
import ai.cuddle.custom.explore.ExploreFactory
import ai.cuddle.event.wrapper.CuratedAnalysisPeriodChange
import ai.cuddle.event.wrapper.AskDiscoverEvent
import ai.cuddle.event.wrapper.AdditionalInfoEvent
import ai.cuddle.event.wrapper.AnswerFeedbackEvent
import ai.cuddle.event.wrapper.MultiMeasureTrendEvent
import ai.cuddle.models.chart.MultiMeasureCallback
import ai.cuddle.models.tableSettings.columnSettings.ColumnSettings
import ai.cuddle.fragments.callbacks.IGlobalCallback
import ai.cuddle.fragments.callbacks.OnShowMoreFragmentInteractionListener
import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.ClickthroughRequest
import ai.cuddle.models.MorePillsRequest
import ai.cuddle.models.PillsDomain
import ai.cuddle.models.answer.Attribute
import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.explore.GroupResponseVO
import ai.cuddle.models.curatedanalysis.CuratedAnalysis
import ai.cuddle.models.curatedanalysis.CuratedAnalysisSearchRequest
import ai.cuddle.models.follow.FollowPermission
import ai.cuddle.presenter.ShowMoreAskPresenter
import ai.cuddle.service.AnswerFeedbackService
import ai.cuddle.service.IAskService
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import ai.cuddle.views.ShowMoreAskView
import ai.cuddle.widget.RenderParameters
import ai.cuddle.widget.strategy.AbstractRenderingStrategy
import ai.cuddle.widget.strategy.AchievementRingRenderingStrategy
import ai.cuddle.widget.strategy.ColumnRenderingStrategy
import ai.cuddle.widget.strategy.HorizontalBarRenderingStrategy
import ai.cuddle.widget.strategy.ListRenderingStrategy
import ai.cuddle.widget.strategy.MultiMeasureTrendRenderingStrategy
import ai.cuddle.widget.strategy.NumberRenderingStrategy
import ai.cuddle.widget.strategy.OutlierRenderingStrategy
import ai.cuddle.widget.strategy.TableRenderingStrategy
import ai.cuddle.widget.strategy.TargetedAgainstBarRenderingStrategy
import ai.cuddle.widget.strategy.TargetedAgainstTrendRenderingStrategy
import ai.cuddle.widget.strategy.TrendRenderingStrategy
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * An answer's detail screen opened from Ask: the chart, the pills to break it down or change its
 * period, its explore groups, curated and automatic analysis, and sharing.
 */
class ShowMoreAskFragment : Fragment(), ShowMoreAskView, CustomDateFrequencyText.ICustomDateFrequencyCallback {

    /**
     * Set in onCreateView and read by every view method.
     */
    lateinit var binding: FragmentShowMoreAskBinding

    /**
     * Always read with ?., so any action that needs the presenter is skipped while it is null.
     */
    var presenter: ShowMoreAskPresenter? = null

    /**
     * Resolved once, on first access, without synchronization.
     */
    private val ownerDelegate: Lazy<ViewModelStoreOwner> = lazy(
        LazyThreadSafetyMode.NONE,
        ShowMoreAskFragmentSpecialInlinedViewModelsDefaultClosure2(ShowMoreAskFragmentSpecialInlinedViewModelsDefaultClosure(this))
    )

    /**
     * ViewModelLazy takes a store producer, a factory producer and an extras producer, in that
     * order; all three here are built around the same ownerDelegate.
     */
    val viewModel: DetailScreenViewModel by ViewModelLazy(
        DetailScreenViewModel::class,
        ShowMoreAskFragmentSpecialInlinedViewModelsDefaultClosure3(ownerDelegate),
        ShowMoreAskFragmentSpecialInlinedViewModelsDefaultClosure5(this, ownerDelegate),
        ShowMoreAskFragmentSpecialInlinedViewModelsDefaultClosure4(null, ownerDelegate)
    )

    /**
     * Both casts give null for a host that lacks the interface; the calls made through them then
     * do nothing.
     */
    var globalCallback: IGlobalCallback? = null

    var interactionListener: OnShowMoreFragmentInteractionListener? = null

    /**
     * Defaults to the From argument, and an AskDiscoverEvent that carries its own source
     * overwrites it. The value is sent along with the info, options and feedback actions.
     */
    var source: String? = null

    /**
     * Half the screen height in pixels; for example, a 2400px tall screen gives 1200.
     */
    var scrollThreshold: Int? = null

    var relativeLayoutHeight: Int? = null

    var chartView: View? = null

    /**
     * Cleared in onDestroyView, which disposes the share and pill requests, so they cannot call
     * back into a destroyed view.
     */
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        globalCallback = context as? IGlobalCallback
        interactionListener = context as? OnShowMoreFragmentInteractionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShowMoreAskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses CHART_SOURCE's value when no From argument is given.
        source = arguments?.getString("From") ?: "SHOW_MORE_ASK_FRAGMENT"
        // The presenter is built with this fragment as its view.
        ShowMoreAskPresenter(this, requireContext())
        binding.relativeLayout.viewTreeObserver.addOnGlobalLayoutListener(ShowMoreLayoutListener(this))
        // Computed after the layout listener is added, from the display size rather than from the
        // layout.
        scrollThreshold = resources.displayMetrics.heightPixels / 2
        binding.scrollContainer.setOnScrollChangeListener(ShowMoreAskHandler(this, 1))
        // Tapping the bottom panel scrolls back to the top.
        binding.bottomPanel.setOnClickListener { binding.scrollContainer.smoothScrollTo(0, 0) }
        binding.shareIcon.setOnClickListener { share() }
        binding.root.findViewById<View>(R.id.infoIcon).setOnClickListener {
            // With no answer yet, the info and options icons do nothing.
            presenter?.answerDomain?.let { EventBus.getDefault().post(AdditionalInfoEvent(it, source ?: TAG)) }
        }
        binding.root.findViewById<View>(R.id.optionsIcon).setOnClickListener {
            presenter?.answerDomain?.let { AnswerOptionsListDialogFragment.open(requireContext(), it, source ?: TAG) }
        }
        binding.root.findViewById<View>(R.id.upvoteIcon).setOnClickListener { sendFeedback(Constants.UPVOTE) }
        binding.root.findViewById<View>(R.id.downvoteIcon).setOnClickListener { sendFeedback(Constants.DOWNVOTE) }
        // Registered here and unregistered in onDestroyView, so the receiver lives exactly as long
        // as the view.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(feedbackReceiver, IntentFilter("FEEDBACK_BROADCAST_ACTION"))
        // Taps on the period pill come back as onDateFrequencyClicked.
        binding.periodPill.iCustomDateFrequencyCallback = this
        binding.answersView.showAddToTrackButtonCallback = { setBulkSelection(true) }
        binding.bulkAddToTrackBottomActionPanel.cancelButton.setOnClickListener { setBulkSelection(false) }
        // Each tap on next adds two animation listeners and then shows the answers view; the
        // second listener ends bulk selection.
        binding.bulkAddToTrackBottomActionPanel.nextButton.setOnClickListener {
            binding.answersView.addOnAnimationListener(ShowMoreAskFragmentOnActivityCreatedClosure11x1(this))
            binding.answersView.addOnAnimationListener { setBulkSelection(false) }
            binding.answersView.show()
        }
        // Curated analysis cache results arrive through an ObserverDispatcher and stop when the
        // view is destroyed.
        viewModel.curatedAnalysisCacheData.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws on a second registration, so registration happens only when the fragment
        // is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        // Must run while the fragment is still attached, because requireContext throws otherwise.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(feedbackReceiver)
        disposables.clear()
        presenter?.dispose()
        super.onDestroyView()
    }

    /** The answer to show, handed over by the screen that opened this one. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAskDiscoverEvent(event: AskDiscoverEvent) {
        // Removed at once, so the same answer is not delivered again when this fragment
        // re-registers in onStart.
        EventBus.getDefault().removeStickyEvent(event)
        val domain = event.pillsDomain ?: return
        event.source?.let { source = it }
        // The presenter gets the answer before showPill draws it.
        presenter?.setAnswer(domain, source ?: "")
        showPill(domain)
        if (event.attribute != null) {
            // The query prefers the latest answer's query; with no query at all, the attribute is
            // not shown.
            val query = domain.latestAnswer?.query ?: domain.query ?: return
            showAttribute(event.attribute, "", query)
        }
    }

    /** The bulk add's cancel and next buttons show while curated analyses are chosen; hidden, the choice ends. */
    fun setBulkSelection(on: Boolean) {
        binding.bulkAddToTrackBottomActionPanel.root.visibility = if (on) View.VISIBLE else View.GONE
        // Hiding the panel also turns selection off; showing it leaves selection as the answers
        // view set it.
        if (!on) binding.answersView.setSelectionEnabled(false)
    }

    /**
     * The loader replaces the share icon while the content is built on the io scheduler; the
     * result is handled on the main thread.
     */
    private fun share() {
        binding.shareLoader.visibility = View.VISIBLE
        binding.shareIcon.visibility = View.GONE
        // The third lambda is the completion handler, which swaps the icon back in; errors go to
        // ShowMoreAskHandler(this, 0) instead.
        disposables.add(
            Observable.create<Any>(ShowMoreContentSubscriber(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShareResultConsumer(this, false), ShowMoreAskHandler(this, 0), {
                    binding.shareLoader.visibility = View.GONE
                    binding.shareIcon.visibility = View.VISIBLE
                })
        )
    }

    /** The answer's additional information: the title and glossary of its measures and attributes, from the server. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdditionalInfoEvent(event: AdditionalInfoEvent) {
        val dialog = AdditionalInformationDialog()
        // Uses the latest answer's query when there is one, otherwise the original query.
        dialog.query = event.answerDomain.latestAnswer?.query ?: event.answerDomain.query
        dialog.show(childFragmentManager, "ADDITIONAL_INFO")
    }

    /** The user's feedback on the answer: AnswerFeedbackService takes the sticky event and sends it as a command. */
    private fun sendFeedback(operation: String) {
        // Nothing is posted when there is no answer, or when the answer has no query.
        val domain = presenter?.answerDomain ?: return
        val event = AnswerFeedbackEvent()
        event.operation = operation
        event.query = domain.latestAnswer?.query ?: domain.query ?: return
        // The sticky post comes before startService, so the event is already held when the service
        // subscribes.
        EventBus.getDefault().postSticky(event)
        requireContext().startService(Intent(requireContext(), AnswerFeedbackService::class.java).putExtra("SOURCE", source))
    }

    /** The server recorded the feedback on the answer shown. */
    private val feedbackReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Stores what the server recorded on the answer shown; this is null when the extra is
            // absent.
            presenter?.answerDomain?.feedback = intent.getStringExtra("FEEDBACK_RECORDED")
            val message = getString(R.string.ANSWER_FEEDBACK_RECORDED)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            interactionListener?.onFeedbackSubmitted(message)
        }
    }

    /** Another period was chosen for the curated analysis shown. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeCuratedAnalysisPeriod(change: CuratedAnalysisPeriodChange) {
        // Changes tagged PERIOD_PILL come from this screen's own period pill and go straight to
        // the presenter.
        if (change.source == PERIOD_PILL) {
            presenter?.changePeriod(change.period)
            return
        }
        // listOfNotNull gives zero or one analysis; only when one exists does the change run in a
        // coroutine tied to the view lifecycle.
        val curatedAnalyses = listOfNotNull(presenter?.answerDomain?.curatedAnalysis)
        if (curatedAnalyses.isNotEmpty()) {
            viewLifecycleOwner.lifecycleScope.launch { ShowMoreAskFragmentOnChangeCuratedAnalysisPeriodClosure1x1(this@ShowMoreAskFragment, curatedAnalyses, change).invoke(this) }
        }
    }

    /** A value of the answer's chart was tapped: the answer drilled down to it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickthrough(request: ClickthroughRequest) {
        // Every subscriber receives every ClickthroughRequest, so only requests from this screen's
        // chart are drilled down.
        if (request.meta?.screen == CHART_SOURCE) {
            presenter?.drillDown(request)
        }
    }

    /** The measure dropdown of the multi-measure trend was tapped: its measures to choose from. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMultiMeasureTrendCallback(multiMeasureCallback: MultiMeasureCallback) {
        // Only dropdown taps from this screen's chart open the options sheet.
        if (multiMeasureCallback.source == CHART_SOURCE) {
            MultiMeasureTrendOptionsBottomSheet().apply { this.multiMeasureCallback = multiMeasureCallback }
                .show(childFragmentManager, "MULTI_MEASURE_TREND_OPTION")
        }
    }

    /** A column of the answer's table was tapped for its settings: its sort, value search and reset. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onColumnSettingsClicked(columnSettings: ColumnSettings) {
        ColumnSettingsBottomSheet().apply { this.columnSettings = columnSettings }.show(childFragmentManager, "COLUMN_SETTINGS")
    }

    /** A measure was chosen: the multi-measure trend draws it in the dropdown's place. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeMultiMeasureOption(event: MultiMeasureTrendEvent) {
        if (event.source == CHART_SOURCE) {
            // The option is serialized to JSON and inlined as a JavaScript object literal, and the
            // dropdown name is quoted. Every WebView under the chart container receives the call.
            val option = Utility.getObjectMapper().writeValueAsString(event.option)
            binding.chartContainer.descendants.filterIsInstance<WebView>()
                .forEach { it.loadUrl("javascript:changeMultiMeasureOption('${event.dropdown}', $option)") }
        }
    }

    /** Shows the pills recommended for the answer at the given position. */
    fun applyPills(pillsDomain: PillsDomain, position: Int) {
        // Rebuilds the pills from scratch: each entry of moreMapOfPills becomes a padded TextView.
        // A null map leaves the list empty.
        binding.pillsContainer.pillsLoader.visibility = View.GONE
        val list = binding.pillsContainer.pillsList
        list.removeAllViews()
        pillsDomain.moreMapOfPills?.forEach { (label, query) ->
            val pill = TextView(requireContext())
            pill.text = label
            pill.setPadding(Utility.dpToPx(12), Utility.dpToPx(8), Utility.dpToPx(12), Utility.dpToPx(8))
            pill.setOnClickListener {
                // The tapped pill builds a PillsDomain from the given position; for example,
                // position 2 gives "2" and 3. The label is recorded on both the new domain and the
                // current one.
                val next = PillsDomain(null, position.toString(), position + 1)
                next.pillsQuery = query
                next.selectedPill = label
                pillsDomain.selectedPill = label
                presenter?.onAttributeSelected(next, Attribute().apply { this.label = label }, "Answer - Pill")
            }
            list.addView(pill)
        }
    }

    /** Shows the curated analysis kept with the answer of the given query. */
    fun showCuratedAnalysis(query: Query) {
        val curatedAnalysis = presenter?.answerDomain?.curatedAnalysis
        // With no curated analysis on the answer, the analysis section is hidden.
        if (curatedAnalysis == null) {
            binding.answersView.visibility = View.GONE
            return
        }
        // Uses the insight ids of the analysis' answer templates, dropping nulls; the query's own
        // insightID is used only when the request or its templates are null. An empty template
        // list gives an empty id list.
        val ids = curatedAnalysis.request?.answerTemplates?.mapNotNull { it.query?.insightID }
            ?: listOfNotNull(query.insightID)
        viewModel.loadCuratedAnalysisCache(ids)
    }

    fun showCuratedAnalysis(curatedAnalysis: CuratedAnalysis, needsToScroll: Boolean) {
        // The analysis is stored on the answer before it is drawn.
        presenter?.answerDomain?.curatedAnalysis = curatedAnalysis
        binding.answersView.visibility = View.VISIBLE
        binding.answersView.updateCuratedAnalysisOutput(curatedAnalysis.request?.answerTemplates ?: listOf()) {}
        if (needsToScroll) {
            // The scroll is posted so that it runs after layout, when answersView.top is known.
            binding.scrollContainer.post { binding.scrollContainer.smoothScrollTo(0, binding.answersView.top) }
        }
    }

    private fun fetchPillRecommendations(domain: PillsDomain, position: Int) {
        // Without a query, the pills loader is hidden and nothing is requested.
        val query = domain.latestAnswer?.query ?: domain.query ?: return showPillsLoader(false)
        binding.pillsContainer.pillsLoader.visibility = View.VISIBLE
        // The request body carries the latest answer's answer, or else the answer's response. A
        // success goes to DeferredFragmentAction together with the domain and position; a failure
        // is logged and the loader is hidden.
        disposables.add(
            Utility.getRestClient().create(IAskService::class.java)
                .getPillRecommendations(MorePillsRequest(domain.latestAnswer?.answer ?: domain.response, query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeferredFragmentAction(domain, this, position), { throwable ->
                    LoggerUtility.logWarning(TAG, "Pill recommendations failed " + throwable.localizedMessage)
                    showPillsLoader(false)
                })
        )
    }

    private fun showPillsLoader(show: Boolean) {
        binding.pillsContainer.pillsLoader.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // Runs synchronously on the calling thread.
        DialogActionRunnable(this).run()
    }

    override fun hidePill(pillsDomain: PillsDomain?) {
        showPillsLoader(false)
        if (pillsDomain != null) {
            // Removes the domain from the presenter's pills list.
            presenter?.pills?.remove(pillsDomain)
        }
    }

    override fun showPill(pillsDomain: PillsDomain) {
        binding.emptyView.visibility = View.GONE
        // The query comes from the latest answer, then from the domain's own query, then from the
        // pill's query.
        val query = pillsDomain.latestAnswer?.query ?: pillsDomain.query ?: pillsDomain.pillsQuery
        binding.titleText.text = query?.label ?: ""
        binding.subtitleText.text = pillsDomain.info ?: ""
        binding.periodPill.setText(AnswerInterpretationUtils.getPeriodTitle(pillsDomain), query?.period?.periodicity?.name)
        // The tag lookup keeps repeated showPill calls (refresh, selectPill) from stacking a
        // second sheet.
        if (pillsDomain.isDataTooLarge && childFragmentManager.findFragmentByTag("DATA_TOO_LARGE") == null) {
            val sheet = DataTooLargeBottomSheet()
            sheet.arguments = Bundle().apply { putString("message", getString(R.string.DATA_TOO_LARGE_MESSAGE)) }
            sheet.show(childFragmentManager, "DATA_TOO_LARGE")
        }
        // The chart area is rebuilt on every call as a one-item RecyclerView.
        binding.chartContainer.removeAllViews()
        val types = (pillsDomain.latestAnswer?.answer ?: pillsDomain.response)?.visualisation?.suggestedTypes?.mapNotNull { it.type } ?: emptyList()
        val answerList = RecyclerView(requireContext())
        answerList.layoutManager = LinearLayoutManager(context)
        // The first lambda opens a dropdown sheet with the options (an empty list when none are
        // given); the second forwards pivot changes to the global callback.
        answerList.adapter = ShowMoreAnswerAdapterNew(listOf(pillsDomain), types, { options, _, title ->
            val sheet = DropDownBottomSheetDialogFragment()
            sheet.title = title
            sheet.queryOptions = options ?: ArrayList()
            sheet.show(childFragmentManager, "ANSWER_PILLS")
        }, { pivot -> globalCallback?.onPivotChanged(pivot) })
        binding.chartContainer.addView(answerList)
        // The automatic analysis check runs in a coroutine tied to the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch { ShowMoreAskFragmentIsQueryEligibleForAutoAnalysisClosure(pillsDomain, this@ShowMoreAskFragment).invoke(this) }
        // The position is the domain's index in the presenter's pills: -1 when the domain is
        // absent, 0 when there is no presenter.
        fetchPillRecommendations(pillsDomain, presenter?.pills?.indexOf(pillsDomain) ?: 0)
    }

    override fun showEmptyState() {
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun showTitle(titleText: String) {
        binding.titleText.text = titleText
        interactionListener?.onTitleChanged(titleText)
    }

    override fun showGroupDetails(
        groupResponseVO: GroupResponseVO?, shouldDeselectIfSelected: Boolean, selectedDomainName: String?,
        isScrollToPosition: Boolean, showNewDomainAsSelected: Boolean
    ) {
        // The group section is hidden when there are no groups.
        binding.questionGroup.visibility = if (groupResponseVO?.groups.isNullOrEmpty()) View.GONE else View.VISIBLE
        groupResponseVO?.let { ExploreFactory.Companion.showGroups(binding.questionGroup, it, source ?: TAG) }
    }

    override fun showPills(pillsDomain: PillsDomain?, isScrollToPosition: Boolean) {
        // Only the loader and the scroll are handled here; the pills themselves arrive through
        // applyPills.
        showPillsLoader(true)
        if (isScrollToPosition) {
            binding.scrollContainer.smoothScrollTo(0, 0)
        }
    }

    override fun showPillValue(pillsDomain: PillsDomain?, from: Int, to: Double) {
        binding.subtitleText.text = pillsDomain?.info ?: ""
    }

    override fun showAttribute(attribute: Attribute, sessionId: String, query: Query?) {
        if (query != null) {
            // Without a query nothing happens. Otherwise the closure runs with the attribute, and
            // a search for curated analyses follows; the first result is shown and scrolled to.
            ShowMoreAskFragmentOnActivityCreatedCuratedAnalysisBOSelectionDialogClosure8x2(query, this).invoke(attribute)
            viewLifecycleOwner.lifecycleScope.launch {
                val curatedAnalyses = viewModel.searchCuratedAnalyses(CuratedAnalysisSearchRequest(attribute, query.userID, query.period?.label, query = query))
                if (!curatedAnalyses.isNullOrEmpty()) showCuratedAnalysis(curatedAnalyses[0], true)
            }
        }
    }

    override fun showQuery(showNewDomainAsSelected: Boolean, query: Query, refresh: Boolean) {
        // an explorable answer gets its explore groups; a failed fetch is not asked again
        if (showNewDomainAsSelected && !refresh) {
            presenter?.fetchExploreGroup(query)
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
        // With pillsDomain cleared, onDateFrequencyClicked falls back to answerDomain.
        presenter?.pillsDomain = null
    }

    override fun showFollowDialog(permission: FollowPermission, query: Query, domainName: String?, attributeName: String?) {
        interactionListener?.onFollowClicked()
    }

    override fun dismiss() {
        // Dismissing only hides the loading view.
        setLoading(false)
    }

    override fun setLoading(isLoading: Boolean) {
        binding.loadingContainer.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
        // The host mirrors the loading state.
        interactionListener?.onLoadingChanged(isLoading)
    }

    override fun refresh() {
        presenter?.answerDomain?.let { showPill(it) }
    }

    override fun showError() {
        showEmptyState()
    }

    /** The period pill was tapped: the answer's periods to choose from. */
    override fun onDateFrequencyClicked() {
        // The selected pill is preferred over the answer; an answer with no period cues gives the
        // dialog an empty list.
        val domain = presenter?.pillsDomain ?: presenter?.answerDomain ?: return
        val response = domain.latestAnswer?.answer ?: domain.response
        onPeriodSelected(domain.documentId, response?.cues?.periodCues ?: emptyList(), null, binding.periodPill.selectedFrequency, null)
    }

    /**
     * Of its arguments, only periodCues reaches the dialog. The dialog is tagged and sourced with
     * PERIOD_PILL, the same constant onChangeCuratedAnalysisPeriod checks.
     */
    override fun onPeriodSelected(documentId: String?, periodCues: List<String>, selectedPeriod: AbstractTemporalElement?, frequency: String?, unit: String?) {
        val dialog = PeriodPillSelectorDialog()
        dialog.arguments = Bundle().apply {
            putStringArrayList("periods", ArrayList(periodCues))
            putString("source", PERIOD_PILL)
        }
        dialog.show(childFragmentManager, PERIOD_PILL)
    }

    override fun onFrequencyClick(documentId: String?, periodicityList: List<*>, frequency: String, pillPosition: Int) {}

    companion object {
        const val DEFAULT_VALUE: Int = 0

        private const val TAG = "ShowMoreAskFragment"

        const val PERIOD_PILL = "PERIOD_PILL"

        /** The source the answer chart's page reports its taps with. */
        const val CHART_SOURCE = "SHOW_MORE_ASK_FRAGMENT"

        /** The chart of an answer, drawn by the rendering strategy of its visualisation type. */
        @JvmStatic
        fun createChartView(context: Context, domain: AnswerDomain): View? {
            // Without answer JSON there is nothing to draw, so null is returned.
            val answerJson = domain.answerJson ?: return null
            val params = RenderParameters()
            params.queryText = answerJson
            params.sourceName = domain.visualizationJson
            params.resultMetadata = domain.visualizationMetadataJson
            params.vizState = domain.visualizationStateData
            params.autoScaleYAxis = domain.autoScaleYAxis == true
            params.dataTooLarge = domain.isDataTooLarge
            // The selected visualisation wins; otherwise the type field of visualizationJson is
            // read. A missing field reads as an empty string, and an unknown or empty type falls
            // through to the table strategy, so "PIE" or "" both draw a table.
            val type = domain.selectedVisualization
                ?: domain.visualizationJson?.let { Utility.getMapper().readTree(it).path("type").asText() }
            val strategy: AbstractRenderingStrategy = when (type) {
                "BAR" -> HorizontalBarRenderingStrategy(params)
                "COLUMN" -> ColumnRenderingStrategy(params)
                "TREND" -> TrendRenderingStrategy(params)
                "OUTLIER" -> OutlierRenderingStrategy(params)
                "LIST" -> ListRenderingStrategy(params)
                "NUMBER" -> NumberRenderingStrategy(params)
                "MULTI_MEASURE_TREND" -> MultiMeasureTrendRenderingStrategy(params)
                "ACHIEVEMENT_RING" -> AchievementRingRenderingStrategy(params)
                "TARGETED_AGAINST_BAR" -> TargetedAgainstBarRenderingStrategy(params)
                "TARGETED_AGAINST_TREND" -> TargetedAgainstTrendRenderingStrategy(params)
                else -> TableRenderingStrategy(params)
            }
            // A drawing failure is logged and gives null, so callers must handle a missing chart.
            return try {
                strategy.createView(context)
            } catch (e: Exception) {
                LoggerUtility.logWarning(TAG, "Chart could not be drawn " + e.localizedMessage)
                null
            }
        }
    }
}
