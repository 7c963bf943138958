/*
 * Shows one insight in full. A sticky EventBus event carries a minified alert, whose text is shown
 * at once before the alert goes to the presenter. The presenter fills the screen back through the
 * ShowMoreDiagnosticView overrides. loadAlert fetches the full nudge and posts success to
 * alertData or failure to alertError, and the observers set in onViewCreated receive them. The
 * loading flag is mirrored into NudgesViewModel. binding exists only between onCreateView and
 * onDestroyView, and EventBus registration is bracketed by onStart and onStop.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.data.Result
import ai.cuddle.data.viewmodels.DetailScreenViewModel
import ai.cuddle.data.viewmodels.NudgesViewModel
import ai.cuddle.databinding.FragmentShowMoreDiagnosticBinding
import ai.cuddle.event.wrapper.AlertDiscoveryEvent
import ai.cuddle.fragments.callbacks.IGlobalCallback
import ai.cuddle.fragments.callbacks.OnShowMoreFragmentInteractionListener
import ai.cuddle.models.AnalysisResponse
import ai.cuddle.models.alert.AlertMinifiedResponse
import ai.cuddle.models.alert.AlertResponse
import ai.cuddle.models.alert.AlertWraper
import ai.cuddle.models.answer.DiagnosticQuery
import ai.cuddle.models.answer.Query
import ai.cuddle.presenter.ShowMoreDiagnosticPresesnter
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import ai.cuddle.views.ShowMoreDiagnosticView
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.tooltip.Tooltip
import io.reactivex.Observable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * An insight (nudge) in full: its chart, text and analyses, share, the follow-up analysis and
 * automatic analysis of its query. [showActions] is false where the insight opens from explore.
 */
open class ShowMoreDiagnosticFragment(val showActions: Boolean) : Fragment(), ShowMoreDiagnosticView,
    PopupMenu.OnMenuItemClickListener {

    /**
     * The framework recreates fragments through a public no-argument constructor, and that path
     * always shows the actions.
     */
    constructor() : this(true)

    /**
     * Set in onCreateView and cleared in onDestroyView; most methods below return quietly while it
     * is null.
     */
    var binding: FragmentShowMoreDiagnosticBinding? = null
    @JvmField
    var presenter: ShowMoreDiagnosticPresesnter? = null
    /**
     * Throws NullPointerException whenever presenter has not been set.
     */
    val alertsPresenter: ShowMoreDiagnosticPresesnter get() = presenter!!
    var interactionListener: OnShowMoreFragmentInteractionListener? = null
    var globalCallback: IGlobalCallback? = null
    var alertWrapper: AlertWraper? = null
    var query: Query? = null
    var widgetView: View? = null
    var editMode: Boolean? = null
    var tooltipOffset = 0f
    /**
     * Dismissing the onboarding tooltip stores true under ONBOARDING_DIAGNOSTICS_INFO.
     */
    val tooltipCallback = Tooltip.OnDismissListener {
        Utility.saveBooleanPreference(context, "ONBOARDING_DIAGNOSTICS_INFO", true)
    }
    /**
     * Both lists are replaced by showAlertLists; only categories produces tabs.
     */
    var categories: List<AnalysisResponse> = ArrayList()
    var analyses: List<AnalysisResponse> = ArrayList()

    /**
     * alertData receives the successful nudge data, and alertError receives the whole non-success
     * Result.
     */
    private val alertData = MutableLiveData<Any>()
    private val alertError = MutableLiveData<Any>()

    /**
     * ViewModelLazy takes the class, then store, factory and extras producers; the model is built
     * on the first obtainViewModel call.
     */
    private val nudgesViewModel = ViewModelLazy(
        NudgesViewModel::class,
        ShowMoreDiagnosticFragmentSpecialInlinedActivityViewModelsDefaultClosure(this),
        ShowMoreDiagnosticFragmentSpecialInlinedActivityViewModelsDefaultClosure3(this),
        ShowMoreDiagnosticFragmentSpecialInlinedActivityViewModelsDefaultClosure2(null, this)
    )
    /**
     * LazyThreadSafetyMode.NONE skips locking; the owner is resolved once, when the producers of
     * viewModel first need it.
     */
    private val ownerDelegate: Lazy<ViewModelStoreOwner> = lazy(
        LazyThreadSafetyMode.NONE,
        ShowMoreDiagnosticFragmentSpecialInlinedViewModelsDefaultClosure2(
            ShowMoreDiagnosticFragmentSpecialInlinedViewModelsDefaultClosure(this)
        )
    )
    /**
     * Exposed as the Lazy itself, so callers read viewModel.value.
     */
    val viewModel: Lazy<DetailScreenViewModel> = ViewModelLazy(
        DetailScreenViewModel::class,
        ShowMoreDiagnosticFragmentSpecialInlinedViewModelsDefaultClosure3(ownerDelegate),
        ShowMoreDiagnosticFragmentSpecialInlinedViewModelsDefaultClosure5(this, ownerDelegate),
        ShowMoreDiagnosticFragmentSpecialInlinedViewModelsDefaultClosure4(null, ownerDelegate)
    )

    fun obtainViewModel(): NudgesViewModel = nudgesViewModel.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves these null when the host lacks the interface, and every later call through
        // them uses ?. and becomes a no-op.
        interactionListener = context as? OnShowMoreFragmentInteractionListener
        globalCallback = context as? IGlobalCallback
        ShowMoreDiagnosticPresesnter(this, context)
    }

    override fun onDetach() {
        interactionListener = null
        globalCallback = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentShowMoreDiagnosticBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null here because onCreateView has just assigned it.
        val binding = binding!!
        tooltipOffset = resources.getDimension(R.dimen.diagnostics_info_content_padding)
        binding.refreshIcon.visibility = View.GONE
        binding.moreInfo.visibility = View.GONE
        binding.closeImage.setOnClickListener(ShowMoreDiagnosticClickListener(this, 1))
        binding.refreshIcon.setOnClickListener(ShowMoreDiagnosticClickListener(this, 0))
        binding.tabTitleText.setOnClickListener(ShowMoreDiagnosticClickListener(this, 2))
        binding.actionButton.setOnClickListener(ShowMoreDiagnosticClickListener(this, 3))
        binding.detailsLayout.setOnClickListener(ShowMoreDiagnosticClickListener(this, 4))
        binding.footerLayout.setOnClickListener(ShowMoreDiagnosticClickListener(this, 6))
        // The pref defaults to false, so the details layout stays visible until curated-analysis
        // onboarding is marked done.
        binding.detailsLayout.visibility =
            if (Utility.getBooleanPref(context, "PREF_ONBOARDING_CURATED_ANALYSIS", false)) View.GONE else View.VISIBLE
        // For the explore case, the action card and extra controls are hidden at once, with no
        // fade.
        if (!showActions) {
            hideActionButton()
            hideExtraControls(false)
        }
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed,
        // while the LiveData lives on with the fragment.
        alertData.observe(viewLifecycleOwner, ShowMoreObserver(this, 0))
        alertError.observe(viewLifecycleOwner, ShowMoreObserver(this, 1))
        setupTopTitleAnimation()
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if an already registered subscriber registers again, so the check guards
        // repeated onStart calls.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** The insight chosen in the nudge list. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    open fun loadDiagnosticView(alertDiscoveryEvent: AlertDiscoveryEvent) {
        // Removing the sticky event first stops the next register in onStart from delivering the
        // same alert again, even when the alert is null.
        EventBus.getDefault().removeStickyEvent(alertDiscoveryEvent)
        val alert = alertDiscoveryEvent.alertMinifiedResponse ?: return
        binding?.subtitleText?.text = alert.notificationText
        alertsPresenter.showAlert(alert)
    }

    /** Loads the full insight of [alert]. */
    fun loadAlert(alert: AlertMinifiedResponse) {
        // With no query nothing loads, and the spinner is never shown.
        val query = alert.query ?: return
        setLoading(true)
        // Runs in the view's scope, so the request is cancelled with the view; calling this with
        // no view throws.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = AskApplication.repository.nudges(query, true)
            if (result is Result.Success) {
                alertData.value = result.data
            } else {
                alertError.value = result
            }
            // Runs after both outcomes, so the spinner always stops.
            setLoading(false)
        }
    }

    private fun setupTopTitleAnimation() {
        val binding = binding ?: return
        val show = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        show.setAnimationListener(ShowMoreDiagnosticFragmentSetupTopTitleAnimationClosure(this))
        binding.bottomLayout.startAnimation(show)
    }

    /** Hides the bottom panel with a fade. */
    fun hideBottomLayout() {
        val hide = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        hide.setAnimationListener(ShowMoreDiagnosticFragmentSetupTopTitleAnimationClosure2(this))
        binding?.bottomLayout?.startAnimation(hide)
    }

    open fun hideExtraControls(animate: Boolean) {
        binding?.detailsLayout?.visibility = View.GONE
        // animate=true fades the panel out, while false hides it at once.
        if (animate) hideBottomLayout() else binding?.bottomLayout?.visibility = View.GONE
    }

    open fun hideActionButton() {
        binding?.actionCardview?.visibility = View.GONE
    }

    /** The follow-up analysis of the insight, asked as a new question. */
    fun openFollowUp(wrapper: AlertWraper) {
        // Does nothing if the alert or its follow-up query is missing.
        val followUpQuery = wrapper.alertResponse?.followUpQuery ?: return
        interactionListener?.onPillAttributeSelected(followUpQuery, null, null, "Insight - FOLLOWUP")
    }

    /** Submits the insight's query for automatic analysis. */
    fun showAnalysisDetails(wrapper: AlertWraper) {
        val response = wrapper.alertResponse ?: return
        // Uses the fragment's lifecycleScope, so the work can outlive the view.
        lifecycleScope.launch(block = ShowMoreDiagnosticFragmentCheckIfQueryRelevantForAutoAnalysisClosure2x1(this, response))
    }

    /**
     * A DiagnosticQuery's notificationText wins; otherwise the current subtitle is used, and the
     * result is null when both are missing.
     */
    fun getDiagnosticText(query: Query?): CharSequence? =
        (query as? DiagnosticQuery)?.notificationText ?: binding?.subtitleText?.text

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Any item other than shareImage shares as text.
        val asImage = item.itemId == R.id.shareImage
        // just emits the share title once, synchronously, to the consumer.
        Observable.just(getString(R.string.NUDGE_DETAIL_SCREEN_SHARE_TITLE))
            .subscribe(ShareResultConsumer(this, asImage))
        return true
    }

    override fun setLoading(loading: Boolean) {
        val binding = binding ?: return
        // For example, setLoading(true) shows and plays the animation, and setLoading(false) hides
        // and cancels it.
        binding.animationView.visibility = if (loading) View.VISIBLE else View.GONE
        if (loading) binding.animationView.playAnimation() else binding.animationView.cancelAnimation()
        // The view model is updated only when the view exists, since the method returns earlier
        // otherwise.
        obtainViewModel().isLoading.value = loading
    }

    override fun showEmptyState() {
        binding?.emptyLayout?.visibility = View.VISIBLE
    }

    override fun setRefreshing(refreshing: Boolean) = setLoading(refreshing)

    override fun showProgress() = setLoading(true)

    override fun showAlert(alertResponse: AlertResponse) {
        val binding = binding ?: return
        // Kept so later actions can reuse the insight's query.
        query = alertResponse.query
        binding.subtitleText.text = alertResponse.notificationText
        binding.footerText.text = alertResponse.notificationText
        binding.footerLayout.visibility = View.VISIBLE
    }

    override fun showAlertLists(explicitAlerts: List<AnalysisResponse>, anomalyAlerts: List<AnalysisResponse>) {
        // Stored before the binding check, so the lists are kept even when no view exists.
        categories = explicitAlerts
        analyses = anomalyAlerts
        val binding = binding ?: return
        // Clearing first means repeated calls rebuild the tabs instead of appending, giving one
        // tab per explicit alert titled by its type.
        binding.tabLayout.removeAllTabs()
        for (category in explicitAlerts) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(category.type))
        }
    }

    override fun onDestroyView() {
        // Dropped so the fragment holds no views after they are destroyed.
        binding = null
        super.onDestroyView()
    }
}
