/*
 * Runs the Ask tab as the view of an AskPresenter. The presenter calls back through the AskView
 * methods here to show progress, answers, explore groups, curated analysis, messages and suggested
 * questions. The answers sit in domains, shared with AnswerAdapterNew. onViewCreated creates the
 * presenter and hands it to the host activity. It also ties the host's question input to this
 * fragment for autosuggest, wires the clicks and subscribes to the application's user config,
 * onboarding question and guide streams. onStart starts the presenter and registers on the
 * EventBus, and onStop undoes both. onDestroyView drops the subscriptions and the binding, after
 * which the guarded view methods do nothing.
 */
package ai.cuddle.fragments

import ai.cuddle.AbstractMainActivity
import ai.cuddle.AskApplication
import ai.cuddle.adapters.AnswerAdapterNew
import ai.cuddle.adapters.OnboardingQuestionAdapter
import ai.cuddle.adapters.SuggestedQuestionAdapter
import ai.cuddle.custom.BackPressFocusLossEditText
import ai.cuddle.custom.VoiceDialog
import ai.cuddle.custom.explore.ExploreFactory
import ai.cuddle.custom.explore.ExploreDropDownView
import ai.cuddle.data.Result
import ai.cuddle.data.viewmodels.DetailScreenViewModel
import ai.cuddle.databinding.FragmentAskBinding
import ai.cuddle.event.wrapper.CuratedAnalysisPeriodChange
import ai.cuddle.event.wrapper.QuestionEvent
import ai.cuddle.fragments.callbacks.IDataDiscoveryCallbacks
import ai.cuddle.fragments.callbacks.IGlobalCallback
import ai.cuddle.livedata.ConnectionLiveData
import ai.cuddle.livedata.model.ConnectionModel
import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.PillsDomain
import ai.cuddle.models.SuggestedQuestions
import ai.cuddle.models.answer.Attribute
import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.explore.GroupResponseVO
import ai.cuddle.models.answer.explore.QueryVO
import ai.cuddle.models.autosuggest.AutoSuggestRequest
import ai.cuddle.models.autosuggest.Item
import ai.cuddle.models.configurations.Guides
import ai.cuddle.models.curatedanalysis.CuratedAnalysis
import ai.cuddle.models.curatedanalysis.CuratedAnalysisSearchRequest
import ai.cuddle.models.datadiscovery.Transaction
import ai.cuddle.models.onboarding.OnboardingHelper
import ai.cuddle.models.onboarding.questions.OnboardingQuestions
import ai.cuddle.models.query.interpretation.Interpretation
import ai.cuddle.models.user.info.UserConfig
import ai.cuddle.presenter.AskPresenter
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import ai.cuddle.views.AskView

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The Ask tab: the asked question's interpretation, answers, explore groups and curated analysis,
 * with the recent, onboarding and suggested questions and the guides while nothing is asked.
 */
class AskFragment : Fragment(), AskView, VoiceDialog.IVoiceDialogCallbacks, IDataDiscoveryCallbacks,
    BackPressFocusLossEditText.IWebsocketCallbacks {

    /** The host screen: opens what the Ask tab's answers lead to. */
    interface OnAskFragmentInteractionListener {
        /**
         * onAttach takes the host activity with a safe cast. If the host does not implement this
         * interface, interactionListener stays null and is passed to the adapter as null.
         */
        fun onExploreQueriesSelected(
            queries: ArrayList<QueryVO>,
            parentQuestion: String,
            sourceScreen: String,
            presetDropDownView: ExploreDropDownView
        )

        fun onPillsDomainSelected(answerDomain: AnswerDomain, pillsDomain: PillsDomain, attribute: Attribute? = null)

        fun setScrollEnabled(enabled: Boolean)
    }

    /**
     * Set in onCreateView and nulled in onDestroyView. Methods the presenter calls guard on it, so
     * calls made while there is no view change no views.
     */
    var binding: FragmentAskBinding? = null
    /**
     * A new presenter is created for each view in onViewCreated, and onStart and onStop drive it.
     */
    var presenter: AskPresenter? = null
    var userConfig: UserConfig? = null
    var onboardingQuestionAdapter: OnboardingQuestionAdapter? = null
    val callbacks: VoiceDialog.IVoiceDialogCallbacks get() = this
    var guides: List<Guides> = emptyList()
    var globalCallback: IGlobalCallback? = null
    var interactionListener: OnAskFragmentInteractionListener? = null
    var connectionModel: ConnectionModel? = null
    /**
     * Tag values that mark the back image's state; the back image starts with collapsedTag.
     */
    val collapsedTag = "COLLAPSED"
    val expandedTag = "EXPANDED"

    /**
     * Shared by reference with AnswerAdapterNew and returned by getAnswerDomains. The presenter
     * changes this same list, and the adapter learns of changes only through the notify calls made
     * here.
     */
    private val domains: MutableList<AnswerDomain> = ArrayList()
    /**
     * The default handler for autosuggest taps. setItemListener replaces it once the host's
     * question input is found.
     */
    private var itemListener: (Item) -> Unit = AskFragmentCallbackForAutoSuggestAdapterClosure
    /**
     * Written only by setRefreshing and read by isRefreshing.
     */
    private var refreshing = false
    /**
     * clear, not dispose, in onDestroyView. The container then stays usable for the subscriptions
     * of the next view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Worked out once, on first use and without locking. That first use is on the main thread,
     * where onViewCreated first reads the view model.
     */
    private val viewModelOwner = lazy(LazyThreadSafetyMode.NONE) {
        AskFragmentSpecialInlinedViewModelsDefaultClosure2(AskFragmentSpecialInlinedViewModelsDefaultClosure(this))
            .invoke() as ViewModelStoreOwner
    }
    /**
     * Built through ViewModelLazy from the store, factory and extras producers. It is created when
     * onViewCreated first reads curatedAnalysisCacheData.
     */
    val detailScreenViewModel: DetailScreenViewModel by ViewModelLazy(
        DetailScreenViewModel::class,
        AskFragmentSpecialInlinedViewModelsDefaultClosure3(viewModelOwner),
        AskFragmentSpecialInlinedViewModelsDefaultClosure5(this, viewModelOwner),
        AskFragmentSpecialInlinedViewModelsDefaultClosure4(null, viewModelOwner)
    )

    /** The onboarding questions last published for the user. */
    val onboardingQuestions: List<OnboardingQuestions>
        get() = (AskApplication.onboardingQuestionsSubject as BehaviorSubject<List<OnboardingQuestions>>).value
            ?: emptyList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe casts: a host that implements neither interface leaves both fields null, and every
        // use of them goes through a null-safe call.
        interactionListener = context as? OnAskFragmentInteractionListener
        globalCallback = context as? IGlobalCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val askBinding = FragmentAskBinding.inflate(inflater, container, false)
        binding = askBinding
        return askBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh presenter per view. It is also set on the host activity, which keeps a reference
        // to it.
        val askPresenter = AskPresenter(this, requireContext())
        presenter = askPresenter
        (activity as? AbstractMainActivity)?.askPresenter = askPresenter
        (activity as? AbstractMainActivity)?.mainBinding?.questionInput?.let { input ->
            input.callbackListener = this
            input.setAutoSuggestEnable(true)
            // Autosuggest taps replace the typed words in the host's input. If the host is not an
            // AbstractMainActivity or has no input, this is skipped and itemListener keeps its
            // default.
            setItemListener { item -> takeSuggestion(input, item) }
        }
        // Safe to force here, because onCreateView has just set binding.
        val askBinding = binding!!

        askBinding.autoSuggestLayout.setCallbacks(this)
        // itemListener is read at tap time rather than captured now, so a later setItemListener
        // still applies.
        askBinding.searchSuggestionView.callback = { item -> itemListener(item) }
        askBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter gets domains itself, not a copy. A pill's options open in a bottom sheet,
        // and null options become an empty list.
        askBinding.recyclerView.adapter = AnswerAdapterNew(domains, AnswerAdapterNew.OptionsListener { options, _, title ->
            val sheet = DropDownBottomSheetDialogFragment()
            sheet.title = title
            sheet.queryOptions = options ?: ArrayList()
            sheet.show(childFragmentManager, "ANSWER_PILLS")
        }, AnswerAdapterNew.PivotHandler { pivot -> globalCallback?.onPivotChanged(pivot) }, interactionListener)
        askBinding.suggestedQuestions.cuddleQuestionList.layoutManager = LinearLayoutManager(context)
        askBinding.backImage.tag = collapsedTag
        // The number tells the shared click handler which control was tapped; each control gets
        // its own number.
        askBinding.backImage.setOnClickListener(AskFragmentClickHandler(this, 2))
        askBinding.iconImage.tag = getString(R.string.EMAIL_LOGIN_SCREEN_HIDE_BUTTON_TITLE)
        askBinding.iconImage.setOnClickListener(AskFragmentClickHandler(this, 3))
        askBinding.buttonLayout.setOnClickListener(AskFragmentClickHandler(this, 4))
        askBinding.exploreCuratedAnalysisPanel.curatedAnalysisOpenBoBtn.setOnClickListener(AskFragmentClickHandler(this, 5))
        askBinding.exploreCuratedAnalysisPanel.exploreButton.setOnClickListener(AskFragmentClickHandler(this, 1))
        askBinding.headerLayout.setOnClickListener(AskFragmentClickHandler(this, 6))
        // The analysis panel asks for bulk add through this callback. Cancel hides the bar again
        // and also turns off selection in the panel.
        askBinding.cruxAnalysisPanel.showAddToTrackButtonCallback = { setBulkSelection(true) }
        askBinding.bulkAddToTrackBottomActionPanel.cancelButton.setOnClickListener { setBulkSelection(false) }
        askBinding.bulkAddToTrackBottomActionPanel.nextButton.setOnClickListener(AskFragmentClickHandler(this, 0))
        askBinding.nestedScrollView.setOnScrollChangeListener(AskFragmentListener(this, 3))
        askBinding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener(FragmentScrollChangeListener(this))

        // Delivered on the main thread because the handlers update views. The number selects which
        // handler class branch runs.
        disposables.add(
            AskApplication.userConfigSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(AskFragmentListener(this, 0))
        )
        disposables.add(
            AskApplication.onboardingQuestionsSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(AskFragmentListener(this, 1))
        )
        disposables.add(
            AskApplication.guidesSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(AskFragmentListener(this, 2))
        )
        // These observers are tied to viewLifecycleOwner and stop by themselves with the view,
        // unlike the Rx subscriptions above.
        ConnectionLiveData(requireContext()).observe(viewLifecycleOwner, AskObserver(this, 0))
        AskApplication.repository.getLocalSearchResults().observe(viewLifecycleOwner, AskObserver(this, 1))
        detailScreenViewModel.curatedAnalysisCacheData.observe(viewLifecycleOwner, AskObserver(this, 2))
        // Loaded each time the view is created and cancelled with the view's lifecycle. A failed
        // result shows nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            val transactions = AskApplication.repository.fetchActiveSubscriptions(Utility.getUserId(requireContext()))
            if (transactions is Result.Success) onTransactionsLoaded(transactions.data)
        }
    }

    override fun onStart() {
        super.onStart()
        presenter?.start()
        // The EventBus throws if a subscriber that is already registered registers again, so this
        // is checked first.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        presenter?.stop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Subscriptions are dropped before binding is nulled, so no handler can run against a view
        // that is gone.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    /** A recent, suggested or onboarding question was picked, or one was asked by voice. */
    override fun onQuestionAsked(question: String) {
        (activity as? AbstractMainActivity)?.mainBinding?.questionInput?.setText(question)
        // The text is set first, then the presenter is told, then the question is posted with
        // fromVoice false and no autosuggest items. A picked question therefore carries no
        // resolved entities.
        presenter?.onAskQuestion()
        EventBus.getDefault().post(QuestionEvent(question, false, null))
    }

    /** The curated analysis onboarding has been seen: its header goes away. */
    fun updateAnalysisState() {
        // Stored as a preference, so the onboarding state is kept beyond this view.
        Utility.saveBooleanPreference(AskApplication.context, "PREF_ONBOARDING_CURATED_ANALYSIS", true)
        binding?.headerLayout?.visibility = View.GONE
    }

    fun onUserConfigUpdated() {
        onboardingQuestionAdapter?.notifyDataSetChanged()
    }

    /** The bulk add's message and its cancel and next buttons show while analyses are chosen; hidden, the choice ends. */
    fun setBulkSelection(on: Boolean) {
        val askBinding = binding ?: return
        askBinding.bulkAddTrackTopMessage.root.visibility = if (on) View.VISIBLE else View.GONE
        askBinding.bulkAddToTrackBottomActionPanel.root.visibility = if (on) View.VISIBLE else View.GONE
        // Only hiding turns panel selection off. When showing, selection is left to the panel
        // whose callback called this.
        if (!on) askBinding.cruxAnalysisPanel.setSelectionEnabled(false)
    }

    /** Scrolled back above the transactions: the button that leads to them shows again. */
    fun onScrolledAboveTransactions() {
        binding?.buttonLayout?.visibility = View.VISIBLE
    }

    /** Opens the explore groups of an answer, loading them the first time. */
    fun toggleDomain(answerDomain: AnswerDomain) {
        // A group response already on the answer opens at once, with title, scrolling and
        // selection. Otherwise the presenter fetches it.
        val groups = answerDomain.groupResponseVO
        if (groups != null) {
            showGroupDetails(groups, true, answerDomain.query?.label, true, true)
        } else {
            presenter?.fetchExploreGroup(answerDomain)
        }
    }

    /** The analysis was chosen in the business-object dialog for an answer: its curated analysis, else its drivers. */
    fun handleCuratedAnalysisSelection(answerDomain: AnswerDomain) {
        val curatedAnalysis = answerDomain.curatedAnalysis
        if (curatedAnalysis != null) {
            // A curated analysis already loaded for the answer is shown and scrolled to.
            showCuratedAnalysis(curatedAnalysis, true)
        } else {
            updateAnalysisState()
            // The latest answer's query is used first, then the asked one. With neither, only the
            // onboarding state is saved.
            val query = answerDomain.latestAnswer?.query ?: answerDomain.query ?: return
            AnalysisFragment.show(parentFragmentManager, query, "Ask")
        }
    }

    /** The first answer's panel: its auto analysis and explore buttons act on that answer. */
    fun enableDisableAutoAnalysisButton(answerDomain: AnswerDomain) {
        val panel = binding?.exploreCuratedAnalysisPanel ?: return
        // Disabled once auto analysis has run for this answer. A null flag counts as not run.
        panel.autoAnalysisButton.isEnabled = answerDomain.autoAnalysisTriggered != true
        // The listeners are set again on each call, so the buttons act on the answer passed last.
        panel.autoAnalysisButton.setOnClickListener(AskAnswerDomainClickHandler(answerDomain, this))
        panel.exploreButton.setOnClickListener(AskAnswerDomainClickHandler(this, answerDomain))
        panel.root.visibility = View.VISIBLE
    }

    fun showGroupDetails(groupResponseVO: GroupResponseVO, hub: Boolean, curated: Boolean) {
        // hub and curated become the overload's scroll and new-selection flags. This overload
        // never deselects and passes no title.
        showGroupDetails(groupResponseVO, false, null, hub, curated)
    }

    override fun showNoResults() {
        val askBinding = binding ?: return
        askBinding.recyclerView.adapter?.notifyDataSetChanged()
        // The empty state shows only when there are no answers at all.
        askBinding.emptyStateLayout.visibility = if (domains.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showRetry() {
        binding?.errorState?.root?.visibility = View.VISIBLE
    }

    /** Nothing to show for the question: the message (or the default one) in the empty state. */
    override fun showQuery(query: String?) {
        val askBinding = binding ?: return
        hideProgress()
        // A null or blank message falls back to the default no-answer text.
        askBinding.messageText.text = if (query.isNullOrBlank()) getString(R.string.ASK_SCREEN_NO_ANSWER_MESSAGE) else query
        askBinding.messageText.visibility = View.VISIBLE
        askBinding.emptyStateLayout.visibility = View.VISIBLE
    }

    override fun showDomain(needsToClearSelection: Boolean, answerDomain: AnswerDomain, needsToScroll: Boolean) {
        updateDomain(needsToClearSelection, answerDomain)
        if (needsToScroll) {
            // The answer's index in domains is also its adapter position.
            binding?.recyclerView?.smoothScrollToPosition(answerDomain.index)
        }
    }

    override fun showDomainQuery(answerDomain: AnswerDomain, query: Query) {
        answerDomain.query = query
        updateDomain(false, answerDomain)
    }

    override fun setItemListener(listener: Function1<in Item, Unit>) {
        // Wraps the listener so it fits the (Item) -> Unit field.
        itemListener = { item -> listener.invoke(item) }
    }

    /** The answers of the question are on their way: the results show and suggestions are fetched. */
    override fun showSuggestions() {
        val askBinding = binding ?: return
        askBinding.emptyStateLayout.visibility = View.GONE
        askBinding.bottomLayout.visibility = View.GONE
        askBinding.recyclerView.visibility = View.VISIBLE
        askBinding.recyclerView.adapter?.notifyDataSetChanged()
        // Each time the results show, suggested questions are fetched again; they arrive in
        // showSuggestedQuestions.
        presenter?.fetchSuggestedQuestions()
    }

    override fun showProgress() {
        binding?.loader?.visibility = View.VISIBLE
        binding?.loadingLayout?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding?.loader?.visibility = View.GONE
        binding?.loadingLayout?.visibility = View.GONE
    }

    override fun showError() {
        binding?.errorState?.root?.visibility = View.VISIBLE
    }

    override fun dismissKeyboard() {
        hideKeyboard()
    }

    override fun getAnswerDomains(): MutableList<AnswerDomain> = domains

    override fun clearResults() {
        // domains is emptied even without a view, so the presenter's list is reset. The view parts
        // are reset only when bound.
        domains.clear()
        val askBinding = binding ?: return
        askBinding.recyclerView.adapter?.notifyDataSetChanged()
        askBinding.flowLayout.removeAllViews()
        askBinding.messageText.visibility = View.GONE
        // Ends any bulk selection, so no half-finished choice stays on screen.
        setBulkSelection(false)
        askBinding.cruxAnalysisPanel.reset()
        askBinding.cruxAnalysisPanel.visibility = View.GONE
        askBinding.searchSuggestionContainer.visibility = View.GONE
        hideSuggestions()
        hideError()
    }

    override fun hideResults() {
        binding?.recyclerView?.visibility = View.GONE
    }

    override fun showLoading() {
        val askBinding = binding ?: return
        askBinding.emptyStateLayout.visibility = View.GONE
        askBinding.bottomLayout.visibility = View.GONE
        hideError()
        showProgress()
    }

    /** The question groups of the question: each question of each group can be asked with a tap. */
    override fun showGroup(groupResponse: GroupResponseVO) {
        // Stored before the binding check, so the presenter keeps the groups even when there is no
        // view.
        presenter?.groupResponse = groupResponse
        val askBinding = binding ?: return
        hideProgress()
        askBinding.flowLayout.removeAllViews()
        groupResponse.groups?.forEach { group ->
            group.queries?.forEach { queryVO ->
                val label = queryVO.query?.label
                // Blank labels are skipped. Each chip asks its own label as a new question through
                // onQuestionAsked.
                if (!label.isNullOrBlank()) {
                    val chip = TextView(requireContext())
                    chip.text = label
                    // Padding is in pixels: 24 left and right, 12 top and bottom.
                    chip.setPadding(24, 12, 24, 12)
                    chip.setOnClickListener { onQuestionAsked(label) }
                    askBinding.flowLayout.addView(chip)
                }
            }
        }
        askBinding.flowLayout.visibility = View.VISIBLE
    }

    override fun showGroupDetails(
        groupResponseVO: GroupResponseVO,
        shouldDeselectIfSelected: Boolean,
        selectedDomainName: String?,
        isScrollToPosition: Boolean,
        showNewDomainAsSelected: Boolean
    ) {
        // As in showGroup, the presenter keeps the response before the binding check.
        presenter?.groupResponse = groupResponseVO
        val askBinding = binding ?: return
        hideProgress()
        // The groups are drawn by ExploreFactory, tagged with the Ask screen's source.
        ExploreFactory.Companion.showGroups(askBinding.flowLayout, groupResponseVO, "ASK_FRAGMENT")
        askBinding.flowLayout.visibility = View.VISIBLE
        askBinding.questionLayout.visibility = View.VISIBLE
        if (!selectedDomainName.isNullOrBlank()) {
            askBinding.titleText.text = selectedDomainName
        }
        // The title shows only when a name is given. Without one it is hidden, and the old text
        // stays in the view.
        askBinding.titleText.visibility = if (selectedDomainName.isNullOrBlank()) View.GONE else View.VISIBLE
        if (isScrollToPosition) {
            // Scrolls so the groups' layout reaches the top.
            askBinding.nestedScrollView.smoothScrollTo(0, askBinding.flowLayout.top)
        }
    }

    override fun showCuratedPreview(curatedAnalysis: CuratedAnalysis) {
        val askBinding = binding ?: return
        // The analysis's title is used, or its name if the title is null.
        askBinding.titleText.text = curatedAnalysis.title ?: curatedAnalysis.name
        askBinding.titleText.visibility = View.VISIBLE
    }

    override fun showCuratedAnalysis(curatedAnalysis: CuratedAnalysis, needsToScroll: Boolean) {
        val askBinding = binding ?: return
        hideProgress()
        askBinding.exploreCuratedAnalysisPanel.root.visibility = View.VISIBLE
        // A missing request or template list gives an empty list. The callback does nothing.
        askBinding.cruxAnalysisPanel.updateCuratedAnalysisOutput(curatedAnalysis.request?.answerTemplates ?: listOf()) {}
        askBinding.cruxAnalysisPanel.visibility = View.VISIBLE
        if (needsToScroll) {
            askBinding.nestedScrollView.smoothScrollTo(0, askBinding.exploreCuratedAnalysisPanel.root.top)
        }
    }

    override fun showInterpretation(interpretation: Interpretation?) {
        binding?.questionLayout?.visibility = if (interpretation != null) View.VISIBLE else View.GONE
    }

    override fun showSuggestedQuestions(suggestedQuestions: SuggestedQuestions) {
        val askBinding = binding ?: return
        // Without a question list the call returns early, so whatever was shown before stays.
        val questions = suggestedQuestions.suggestedQuestions ?: return
        askBinding.suggestedQuestions.cuddleQuestionList.adapter =
            SuggestedQuestionAdapter(requireContext(), questions, this)
        askBinding.suggestedQuestions.root.visibility = View.VISIBLE
    }

    override fun updateDomain(needsToClearSelection: Boolean, answerDomain: AnswerDomain) {
        // Only the first answer, once it has a response, sets up the auto analysis and explore
        // panel.
        if (answerDomain.index == 0 && answerDomain.response != null) {
            enableDisableAutoAnalysisButton(answerDomain)
        }
        val adapter = binding?.recyclerView?.adapter ?: return
        // Clearing selection needs every row redrawn. Otherwise only the changed answer's row is
        // redrawn.
        if (needsToClearSelection) {
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyItemChanged(answerDomain.index)
        }
    }

    override fun hideKeyboard() {
        // Without a window token (no view or not attached) nothing is hidden.
        val windowToken = view?.windowToken ?: return
        Utility.hideKeyboard(requireContext(), windowToken)
    }

    override fun hideError() {
        binding?.errorState?.root?.visibility = View.GONE
        binding?.dataAuthErrorState?.root?.visibility = View.GONE
    }

    override fun refresh() {
        // A refresh ends the progress state and redraws every answer row.
        setRefreshing(false)
        binding?.recyclerView?.adapter?.notifyDataSetChanged()
    }

    /** The question is cleared from the search field. */
    override fun clearSearch() {
        // The saved question is overwritten before the input is emptied.
        Utility.saveString(AskApplication.context, "ENTERED_QUESTION_SHARED_PREF_KEY", "")
        (activity as? AbstractMainActivity)?.mainBinding?.questionInput?.setText("")
    }

    override fun reset() {
        // Clears the answers, then shows the idle bottom layout in place of the empty state and
        // hides the analysis panel.
        clearResults()
        hideProgress()
        binding?.emptyStateLayout?.visibility = View.GONE
        binding?.bottomLayout?.visibility = View.VISIBLE
        binding?.exploreCuratedAnalysisPanel?.root?.visibility = View.GONE
    }

    override fun showSearchBar() {
        binding?.inputLayout?.visibility = View.VISIBLE
    }

    override fun hideSearchBar() {
        binding?.inputLayout?.visibility = View.GONE
    }

    override fun setRefreshing(refreshing: Boolean) {
        // The flag and the loader always change together.
        this.refreshing = refreshing
        if (refreshing) showProgress() else hideProgress()
    }

    /**
     * While busy, progress shows, answer clicks are ignored and the question input is disabled.
     * All three are undone together.
     */
    override fun setBusy(busy: Boolean) {
        setRefreshing(busy)
        (binding?.recyclerView?.adapter as? AnswerAdapterNew)?.clicksDisabled = busy
        setSearchEnabled(!busy)
    }

    override fun setCompact(compact: Boolean) {
        binding?.headerLayout?.visibility = if (compact) View.GONE else View.VISIBLE
    }

    override fun setFilterVisible(visible: Boolean) {
        binding?.flowLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setSearchEnabled(enabled: Boolean) {
        (activity as? AbstractMainActivity)?.mainBinding?.questionInput?.isEnabled = enabled
    }

    /** No permission for the data of the question. */
    override fun showPlaceholder() {
        hideProgress()
        binding?.dataAuthErrorState?.root?.visibility = View.VISIBLE
    }

    /**
     * True only while the host's question input has focus. A host without an input counts as not
     * searching.
     */
    override fun isSearchActive(): Boolean =
        (activity as? AbstractMainActivity)?.mainBinding?.questionInput?.hasFocus() == true

    override fun showMessage(message: String) {
        val askBinding = binding ?: return
        askBinding.messageText.text = message
        askBinding.messageText.visibility = View.VISIBLE
    }

    override fun hideSuggestions() {
        binding?.suggestedQuestions?.root?.visibility = View.GONE
    }

    /** The question box was touched: while it is empty the suggested questions show, with text they are hidden. */
    override fun onInputEmptyStateChanged(empty: Boolean) {
        // The empty flag picks which of the two methods runs.
        if (empty) showSuggestions() else hideSuggestions()
    }

    /** The words of the question that were not understood, shown as a message. */
    override fun buildQueryString(includeCuratedStats: Boolean, featureQuestion: List<String>): String {
        // Example: with featureQuestion ["east", "q3"], the message is the unresolved-words text,
        // a space, then "east, q3". With includeCuratedStats true, a blank line and the
        // presenter's pending message follow. A null pending message adds nothing, and trim
        // removes the trailing newlines.
        val builder = StringBuilder(getString(R.string.ASK_SCREEN_UNRESOLVED_TOKENS_MESSAGE))
        builder.append(' ').append(featureQuestion.joinToString(", "))
        if (includeCuratedStats) {
            builder.append("\n\n").append(presenter?.pendingInfoMessage ?: "")
        }
        val message = builder.toString().trim()
        showMessage(message)
        return message
    }

    override fun scrollToTop() {
        binding?.nestedScrollView?.smoothScrollTo(0, 0)
    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /** The voice dialog closes once the answers are in. */
    override fun dismissDialog() {
        // Allowing state loss lets the dialog be closed even after the activity has saved its
        // state.
        val voiceDialog = activity?.supportFragmentManager?.findFragmentByTag("VOICE_DIALOG") as? DialogFragment
        voiceDialog?.dismissAllowingStateLoss()
    }

    override fun isRefreshing(): Boolean = refreshing

    /** The business objects the user can ask about show under the Ask screen. */
    override fun onTransactionsLoaded(transactions: List<Transaction>) {
        // Does nothing without a view. The transactions are bound with this fragment as their
        // callback.
        val transactionsView = binding?.dataDiscoveryTransactions ?: return
        transactionsView.bind(transactions, this)
        transactionsView.visibility = View.VISIBLE
    }

    /** A business object was picked: its attributes and measures open, each one a question to ask. */
    override fun onDiscoverySelected(questionText: String, sourceContext: String, isTransaction: Boolean) {
        // The picked name goes in as the sheet's argument. Questions from the sheet come back to
        // this fragment through the voice dialog callbacks.
        val detail = TransactionDetailFragment()
        detail.arguments = bundleOf("TRANSACTION_NAME" to questionText)
        detail.voiceDialogCallbacks = this
        detail.show(childFragmentManager, "TRANSACTION_DETAIL")
    }

    /** The words being typed: the autosuggest websocket is asked for what they may stand for. */
    override fun onSuggestionsReceived(query: String, substring: String, rawSubQuery: String, uniquePointer: Int, distinctSearchItems: List<Item>) {
        // The repository sends the request. What comes back reaches this fragment through the
        // observers set up in onViewCreated.
        AskApplication.repository.searchAutoSuggest(AutoSuggestRequest(query, rawSubQuery, substring, uniquePointer, data = distinctSearchItems))
    }

    override fun onConnectionLost() {
        // Without a connection, the suggestion list is hidden.
        binding?.searchSuggestionContainer?.visibility = View.GONE
    }

    /** A tapped autosuggest entry takes the place of the words it matched and is kept as a resolved word of the question. */
    private fun takeSuggestion(input: BackPressFocusLossEditText, item: Item) {
        val text = input.text.toString()
        // Without an offset the label goes at the end of the text.
        val start = item.offset ?: text.length
        val label = item.label ?: return
        // The item is recorded as resolved before the text changes.
        input.autoSuggestItems.add(item)
        (activity as? AbstractMainActivity)?.mainViewModel?.setOnboardingFlags(OnboardingHelper.AUTO_SUGGEST)
        // Example: text "sales in nor", offset 9, span "nor", label "North" gives "sales in " +
        // "North" + "", that is "sales in North". The cursor goes to 9 + 5 = 14, the end. A null
        // span removes nothing.
        input.setText(text.substring(0, start) + label + text.substring(start + (item.span?.length ?: 0)))
        input.setSelection(start + label.length)
        binding?.searchSuggestionContainer?.visibility = View.GONE
    }

    /** Another period was chosen for the Ask tab's curated analysis: its analyses for that period, else the explore groups. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeCuratedAnalysisPeriod(change: CuratedAnalysisPeriodChange) {
        val shown = presenter?.curatedAnalysisList?.firstOrNull()
        // Acts only on period changes from the Ask screen, and only when an analysis is shown. The
        // analysis's entity is used as the attribute.
        if (change.source != "ASK_FRAGMENT" || shown == null) return
        val domain = answerDomains.firstOrNull()
        // The first answer's latest query is used first, then the asked one. The request still
        // goes out with a null query.
        val query = domain?.latestAnswer?.query ?: domain?.query
        val attribute = Attribute(type = shown.entity, label = shown.entity)
        // Runs in the view's lifecycle scope, so leaving the view cancels the search.
        viewLifecycleOwner.lifecycleScope.launch {
            val cards = detailScreenViewModel.searchCuratedAnalyses(
                CuratedAnalysisSearchRequest(attribute, query?.userID, change.period, presenter?.interpretation, query = query)
            )
            // Results found go to the first closure. With none, the second gets the presenter's
            // stored group response; with neither, nothing changes.
            if (!cards.isNullOrEmpty()) {
                AskFragmentOnChangeCuratedAnalysisPeriodClosure1x1(this@AskFragment, cards).invoke(this)
            } else if (presenter?.groupResponse != null) {
                AskFragmentOnChangeCuratedAnalysisPeriodClosure1x2(this@AskFragment, presenter?.groupResponse).invoke(this)
            }
        }
    }
}
