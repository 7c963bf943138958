/*
 * Shows the auto analysis list in a Compose view and holds a WebView, hidden at first, for
 * analysis detail pages, joining both to an AutoAnalysisViewModel and to the host's listener.
 * onViewCreated builds the view model, wires the back and sort callbacks into the list, configures
 * the WebView and starts the first list load. An "AnalysisID" argument is passed on as search
 * text. While the fragment is resumed, EventBus events whose source is AUTO_ANALYSIS_LIST_FRAGMENT
 * become bottom sheets, and choices made in those sheets run JavaScript in the WebView. Back
 * events blank the page and clear the search.
 */
package ai.cuddle.fragments

import ai.cuddle.ObserverDispatcher
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.custom.analysis.AutoAnalysisListComposeView
import ai.cuddle.data.viewmodels.AutoAnalysisViewModel
import ai.cuddle.databinding.FragmentAutoAnalysisListBinding
import ai.cuddle.event.wrapper.AnalysisBackPressEvent
import ai.cuddle.event.wrapper.AutoAnalysisDropdownClick
import ai.cuddle.event.wrapper.ChartDropdownClickEvent
import ai.cuddle.event.wrapper.ShowBottomSheetFromWidget
import ai.cuddle.models.analysis.analysislist.Order
import ai.cuddle.models.analysis.analysislist.OrderBy
import ai.cuddle.models.autoAnalysis.AutoAnalysisSections
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AutoAnalysisListFragment : Fragment() {

    /**
     * Assigned in onViewCreated. The event handlers run only between onResume and onPause, which
     * come later, so it is set by then.
     */
    lateinit var viewModel: AutoAnalysisViewModel
    val logTag = AutoAnalysisListFragment::class.java.simpleName

    companion object {

    }

    /**
     * A single instance is kept per fragment and rendered through binding.composeView.setContent.
     */
    val composeView = AutoAnalysisListComposeView()

    /**
     * Set only when the attaching context implements the interface and cleared in onDetach. Every
     * call uses ?., so actions are skipped while it is absent.
     */
    private var listener: ProfileFragment.OnProfileInteractionListener? = null

    /**
     * Set in onCreateView. The !! accesses below assume that method has already run.
     */
    var binding: FragmentAutoAnalysisListBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ProfileFragment.OnProfileInteractionListener) {
            listener = context
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentAutoAnalysisListBinding.bind(
            inflater.inflate(
                R.layout.fragment_auto_analysis_list,
                container,
                false
            )
        )
        return binding!!.root
    }


    override fun onDetach() {
        super.onDetach()
        listener = null

    }

    override fun onPause() {
        super.onPause()
        // Paired with the register call in onResume, so the @Subscribe methods receive events only
        // while the fragment is resumed.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment through ViewModelProvider(this), so the filters, order and page
        // are kept in one shared instance.
        viewModel = ViewModelProvider(this)[AutoAnalysisViewModel::class.java]

        binding!!.composeView.setContent {
            composeView.Content(viewModel = viewModel, {
                listener?.onBackClick()
            }, {

                // The listener decides when to run this block. Inside it, the page resets to 1 so
                // the reloaded list starts from its first page under the new sort.
                listener?.onOrderSelected(it) {
                    viewModel.currentPage = 1
                    // Sets the sort field and direction and returns the analytics label. For
                    // example, TITLE_Z_A gives TITLE, descending, labelled "Title". Any other
                    // order leaves the filters unchanged and is logged as "Updated on".
                    val order_by = when (it) {
                        Order.RECENT_FIRST -> {
                            viewModel.filters.orderBy = OrderBy.UPDATED
                            viewModel.filters.isDescending = true

                            "Updated on"
                        }
                        Order.TITLE_A_Z -> {
                            viewModel.filters.orderBy = OrderBy.TITLE
                            viewModel.filters.isDescending = false

                            "Title"
                        }
                        Order.TITLE_Z_A -> {
                            viewModel.filters.orderBy = OrderBy.TITLE
                            viewModel.filters.isDescending = true

                            "Title"
                        }
                        Order.OLDEST_FIRST -> {
                            viewModel.filters.orderBy = OrderBy.UPDATED
                            viewModel.filters.isDescending = false

                            "Updated on"
                        }
                        else -> "Updated on"
                    }
                    AnalyticsHelper.trackMixpanelEvent(
                        "Auto Analysis Sorted",
                        AnalyticsHelper.pairsToJson(
                            *arrayOf(
                                "On" to order_by
                            )
                        )
                    )
                    // The order is stored and the filters set before loadAnalysisList(false), so
                    // the reload uses the new sort.
                    viewModel.order.setValue(it)
                    viewModel.loadAnalysisList(false)
                }
            })
        }
        binding!!.webView.visibility =
            View.GONE //first time show only list.


        binding!!.webView.setPadding(0, 0, 0, 0)
        // JavaScript must be enabled because showSection and the detail page's client drive the
        // page through javascript: URLs.
        binding!!.webView.settings.javaScriptEnabled = true
        binding!!.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding!!.webView.settings.allowContentAccess = true
        binding!!.webView.settings.blockNetworkImage = false
        binding!!.webView.settings.blockNetworkLoads = false
        binding!!.webView.settings.domStorageEnabled = true
        binding!!.webView.isHorizontalScrollBarEnabled = false
        binding!!.webView.isVerticalScrollBarEnabled = false
        binding!!.webView.settings.loadsImagesAutomatically = true
        binding!!.webView.settings.setSupportZoom(false)



        // The list loads before the arguments are read, so a supplied analysis id only sets the
        // search text on top of that load.
        viewModel.loadAnalysisList(false)
        val args = arguments
        args?.let {
            // When the AnalysisID argument is present, the open is logged as coming from a
            // notification and the value goes to setSearchText.
            val accessToken = it.getString("AnalysisID", null)
            if (accessToken != null) {
                AnalyticsHelper.trackMixpanelEvent(
                    "Auto Analysis Detail",
                    AnalyticsHelper.pairsToJson(*arrayOf("From" to "Notification"))
                )
                viewModel.setSearchText(accessToken)

            }
        }

        // Observes with the view lifecycle, so updates stop when the view is destroyed even though
        // the fragment may live on.
        viewModel.searchTextView.observe(viewLifecycleOwner, ObserverDispatcher(this))

    }

    /**
     * Picks the JavaScript function by comparing the title with the change-period screen title.
     * That title calls changeAutoAnalysisPeriod, and any other title calls
     * goToAutoAnalysisSection. In both cases the section is serialized to JSON with the shared
     * object mapper and passed as the argument.
     */
    fun showSection(sections: AutoAnalysisSections, title: String) {
        if (title == getString(R.string.AA_CHANGE_PERIOD_SCREEN_TITLE)) {
            val webViewURl =
                "javascript:changeAutoAnalysisPeriod(${Utility.getObjectMapper().writeValueAsString(sections)})"
            binding!!.webView.loadUrl(webViewURl)
        } else {
            val webViewURl =
                "javascript:goToAutoAnalysisSection(${Utility.getObjectMapper().writeValueAsString(sections)})"
            binding!!.webView.loadUrl(webViewURl)
        }
    }

    /**
     * Events from other sources are ignored. The data is a JSON array of sections, and the sheet
     * gets the change-period title, so a pick made in it takes the changeAutoAnalysisPeriod branch
     * of showSection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showAutoAnalysisPeriodOptions(showBottomSheetFromWidget: AutoAnalysisDropdownClick) {

        if (showBottomSheetFromWidget.source == "AUTO_ANALYSIS_LIST_FRAGMENT") {
            val gson = Gson()
            val title = getString(R.string.AA_CHANGE_PERIOD_SCREEN_TITLE)
            val sections = gson.fromJson(
                showBottomSheetFromWidget.data, Array<AutoAnalysisSections>::class.java
            ).toList()
            listener?.showSectionsBottomSheet(sections, title) {
                showSection(it, title)
            }
        }
    }

    /**
     * Same flow as the period dropdown, but the title is the report-section string, so a pick
     * takes the goToAutoAnalysisSection branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showAutoAnalysisSections(showBottomSheetFromWidget: ChartDropdownClickEvent) {

        if (showBottomSheetFromWidget.source == "AUTO_ANALYSIS_LIST_FRAGMENT") {
            val gson = Gson()
            val sections = gson.fromJson(
                showBottomSheetFromWidget.data, Array<AutoAnalysisSections>::class.java
            ).toList()

            val title = getString(R.string.ANALYSIS_REPORT_SECTION)
            listener?.showSectionsBottomSheet(sections, title) {
                showSection(it, title)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnalysisBackPressed(analysisBackPressEvent: AnalysisBackPressEvent) {

        if (analysisBackPressEvent.source == "AUTO_ANALYSIS_LIST_FRAGMENT") {
            // Loading about:blank clears the detail page. Setting searchText to null then resets
            // the search state held in the view model.
            binding!!.webView.loadUrl("about:blank")

            viewModel.searchText.setValue(null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showBottomSheetCallback(showBottomSheetFromWidget: ShowBottomSheetFromWidget) {

        // Passes the widget's title and content straight to the host, and does so only for events
        // from this fragment's source.
        if (showBottomSheetFromWidget.source == "AUTO_ANALYSIS_LIST_FRAGMENT") {
            listener?.showBottomSheet(
                showBottomSheetFromWidget.title,
                showBottomSheetFromWidget.content
            )
        }
    }
}
