/*
 * An observer feeds load results into ShowMoreDiagnosticFragment, and the kind set at construction
 * chooses between a success path and a failure path. On success it fills the header texts, shows a
 * one-time tooltip, builds the answer widget into the header and wires the panel buttons and the
 * more-info button. It then stores the alert on the fragment. When a presenter is present, it also
 * flattens the answer groups into category and answer rows and starts a background explorable
 * check on the follow-up query. On failure it hides the controls and clears the view model's
 * loading flag. Both paths assume fragment.binding is non-null.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.adapters.ChannelFilter
import ai.cuddle.databinding.FragmentShowMoreDiagnosticBinding
import ai.cuddle.models.AnalysisResponse
import ai.cuddle.models.alert.AlertWraper
import ai.cuddle.onboarding.OnBoardingWidgetUtil
import ai.cuddle.onboarding.OnboardingType
import ai.cuddle.onboarding.renderparams.ToolTipRenderParams
import ai.cuddle.presenter.NudgeCleanupTask
import ai.cuddle.service.IAskService
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import ai.cuddle.utils.ViewTooltip
import ai.cuddle.utils.WidgetUtil
import ai.cuddle.widget.callbacks.BaseJavascriptCallback
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

// kind 0 renders a loaded alert, any other kind shows the failure state
internal class ShowMoreObserver(
    private val fragment: ShowMoreDiagnosticFragment,
    private val kind: Int
) : Observer<Any> {

    override fun onChanged(tData: Any) {
        when (kind) {

            0 -> {
                // The cast throws ClassCastException if any other type reaches an observer of kind
                // 0.
                val alertWrapper = tData as AlertWraper
                val vb = fragment.binding!!
                vb.refreshIcon.visibility = View.VISIBLE
                vb.moreInfo.visibility = View.VISIBLE
                fragment.query = alertWrapper.alertResponse?.query
                vb.subtitleText.text = alertWrapper.alertResponse?.notificationText ?: ""
                // The alert query's calendar basis is formatted and placed into the FISCAL_PERI
                // string.
                vb.tabTitleText.text = fragment.getString(R.string.FISCAL_PERI, Utility.formatCalendarBasis(alertWrapper.alertResponse?.query?.calendarBasis))
                if (!Utility.getBooleanPreference(fragment.context, "ONBOARDING_MORE_INFO", false)) {
                    val tooltipBuilder = ToolTipRenderParams(vb.moreInfo)
                    tooltipBuilder.type = OnboardingType.POPUP_WINDOW
                    tooltipBuilder.message = fragment.getString(R.string.NUDGE_DETAIL_SCREEN_ON_VIEW_DETAIL_POPOVER_MESSAGE)
                    tooltipBuilder.title = null
                    tooltipBuilder.backgroundRes = R.drawable.more_info_onboarding_bg
                    val tooltip = ViewTooltip.attachTo(vb.moreInfo)
                    tooltip.tooltipView.setWithShadow(false)
                    val customView = OnBoardingWidgetUtil(tooltipBuilder, fragment.requireContext()).createView()
                    tooltip.tooltipView.setCustomView(customView)
                    val color = ContextCompat.getColor(fragment.requireContext(), R.color.more_info_tooltip_bg)
                    tooltip.tooltipView.setColor(color)
                    tooltip.tooltipView.setCorner(30)
                    tooltip.tooltipView.setText("Get more information for this alert")
                    // Both arrow dimensions are 10dp, converted to pixels.
                    tooltip.tooltipView.setArrowHeight(Utility.dpToPx(10))
                    tooltip.tooltipView.setArrowWidth(Utility.dpToPx(10))
                    tooltip.tooltipView.setPosition(ViewTooltip.Position.RIGHT)
                    tooltip.show()
                    Utility.putBooleanPreference(fragment.context, "ONBOARDING_MORE_INFO", true)
                }
                try {
                    // If the preferred type is missing, the !! throws and the catch below only
                    // logs it; the header is then left uncleared, and all steps after the try
                    // still run.
                    val type = alertWrapper.alertResponse?.answer?.visualisation?.preferredType?.type!!
                    // The application context is the fallback when the fragment is detached.
                    val context = fragment.context ?: AskApplication.context
                    fragment.widgetView =
                        WidgetUtil(type, alertWrapper, context, 0.0, true)
                            .buildWidget()
                    // Earlier widgets are removed so that a reload replaces the header content
                    // instead of stacking onto it.
                    vb.headerLayout.removeAllViews()

                    // When buildWidget returns null, the header stays empty and the animation view
                    // keeps its current visibility.
                    if (fragment.widgetView != null) {
                        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                        fragment.widgetView?.layoutParams = params
                        vb.headerLayout.addView(fragment.widgetView)
                        vb.headerLayout.setVisibility(View.VISIBLE)
                        vb.animationView.setVisibility(View.GONE)
                        // The type comparison ignores case, so "table" and "Table" both match.
                        // Only table widgets get the bridge, which is exposed to page scripts as
                        // "cuddleV2", and the cast assumes such a widget is a WebView.
                        if (alertWrapper.alertResponse?.answer?.visualisation?.preferredType?.type!!.uppercase() == "TABLE") {
                            (fragment.widgetView as WebView).addJavascriptInterface(
                                BaseJavascriptCallback(
                                    alertWrapper.alertResponse?.query!!,
                                    fragment.javaClass.simpleName
                                ), "cuddleV2"
                            )
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Any failure here, including a failed cast or a null query, is only logged.
                    e.printStackTrace()
                }

                // Kind 0 routes this button to fragment.showAnalysisDetails, and kind 1 on the
                // next button opens the selection dialog.
                vb.analysisPanel.autoAnalysisButton.setOnClickListener(
                    AlertActionListener(
                        fragment,
                        alertWrapper,
                        0
                    )
                )
                vb.analysisPanel.curatedAnalysisOpenBoBtn.setOnClickListener(
                    AlertActionListener(
                        fragment,
                        alertWrapper,
                        1
                    )
                )
                if (fragment.interactionListener != null) {
                    fragment.interactionListener?.onTitleChanged("SHOW_MORE_DIAGNOSTIC_FRAGMENT")
                }
                // This is stored after the listeners are built, but each listener already holds
                // its own reference to the alert.
                fragment.alertWrapper = alertWrapper
                vb.moreInfo.setOnClickListener(
                    ShowMoreDiagnosticClickListener(fragment, 5)
                )
                // Without a presenter, all list, explorable and empty-state work is skipped.
                val presenter = fragment.presenter
                if (presenter != null) {
                    val answerList = alertWrapper.alertResponse?.answer?.answerGroup
                    val alertList: ArrayList<AnalysisResponse> = ArrayList()
                    val categoryList: ArrayList<AnalysisResponse> = ArrayList()
                    // Each group with at least one visualised answer adds one header row
                    // (isCategory true, carrying the group type) to categoryList and one row per
                    // visualised answer to alertList. For example, a group of 3 answers where 1
                    // lacks a visualisation yields 1 category row and 2 answer rows, while a group
                    // whose answers all lack visualisations adds nothing.
                    if (answerList != null && answerList.size > 0) {
                        for (group in answerList) {
                            val type = group.type
                            val groupAnswerList = group.answers
                            val tempGroupAnswerList = groupAnswerList?.filter { tempAnswer -> tempAnswer.visualisation != null }

                            if ((tempGroupAnswerList?.size ?: 0) > 0) {
                                categoryList.add(AnalysisResponse(null, null, null, null, true, type))
                                for (tempGroupAnswer in tempGroupAnswerList!!) {
                                    var widget: String? = null
                                    var metadata: String? = null
                                    val visualisation = tempGroupAnswer.visualisation
                                    if (visualisation != null) {
                                        // The preferred type, metadata and result are serialised
                                        // to JSON strings with the shared object mapper; metadata
                                        // and result stay null when absent.
                                        widget = Utility.getObjectMapper().writeValueAsString(visualisation.preferredType)
                                        if (visualisation.metadata != null) {
                                            metadata = Utility.getObjectMapper().writeValueAsString(visualisation.metadata)
                                        }
                                    }
                                    var result: String? = null
                                    if (tempGroupAnswer.result != null) {
                                        result = Utility.getObjectMapper().writeValueAsString(tempGroupAnswer.result)
                                    }
                                    alertList.add(
                                        AnalysisResponse(
                                            result,
                                            widget,
                                            metadata,
                                            tempGroupAnswer,
                                            false,
                                            type
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // This is called even when both lists are empty.
                    presenter.view.showAlertLists(categoryList, alertList)
                    val followUpQuery = alertWrapper.alertResponse?.followUpQuery
                    // Both the explorable check and showAlert run only when a follow-up query
                    // exists.
                    if (followUpQuery != null) {
                        Utility.getApiClient().create(
                            IAskService::class.java
                        ).checkAnswerExplorable(followUpQuery)
                            .subscribeOn(Schedulers.io())
                            .retry(3L)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                ChannelFilter(presenter),
                                FunctionalCallbacks.FOLLOW_UP_EXPLORABLE_ERROR,
                                NudgeCleanupTask.showMoreDiagnosticActionCallback,
                                Functions.emptyConsumer()
                            )
                        // showAlert runs right after subscribing and does not wait for the
                        // explorable check to finish.
                        if (alertWrapper.alertResponse != null) {
                            presenter.view.showAlert(alertWrapper.alertResponse!!)
                        }
                    }
                    // A null list and an empty list both give true here, because the comparison is
                    // with true and not false. For example, null != true is true, and false !=
                    // true is true.
                    val showEmptyTextLayout = alertWrapper.alertResponse?.answer?.resultMetadata?.attributes?.isNotEmpty() != true
                    if (showEmptyTextLayout) {
                        presenter.view.showEmptyState()
                    }
                }
            }

            else -> {
                // In the failure path only these views change; the texts and the header set by
                // earlier loads are left as they are.
                val vb: FragmentShowMoreDiagnosticBinding = fragment.binding!!
                vb.refreshIcon.visibility = View.GONE
                vb.moreInfo.visibility = View.GONE
                vb.animationView.visibility = View.GONE
                vb.footerLayout.visibility = View.VISIBLE
                vb.analysisPanel.root.visibility = View.GONE
                // LiveData.setValue has to be called on the main thread, which is where observers
                // receive changes.
                fragment.obtainViewModel().isLoading.setValue(false)
            }
        }
    }
}
