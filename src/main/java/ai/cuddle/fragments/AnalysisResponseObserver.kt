/*
 * Reacts to values observed for AnalysisFragment, choosing its behaviour from the type given at
 * construction. With type 0 it takes an AnalysisResponse and stops the fragment's timer and
 * progress UI. It then measures how long the request took, sends a success or failure analytics
 * event, fills the answer area from the first analysis entry and appends a card for each later
 * entry. Any other type reads the value as a Boolean error flag. It reads and writes the
 * fragment's binding, timing fields and card callbacks directly, so the binding must exist
 * whenever a value arrives.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.custom.analysis.AnalysisCardView
import ai.cuddle.models.analysis.AnalysisResponse
import ai.cuddle.models.answer.Sentiment
import ai.cuddle.sift.R
import ai.cuddle.utils.AnswerInterpretationUtils
import ai.cuddle.utils.Utility
import ai.cuddle.utils.dpToPx
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The type picks how onChanged casts obj, so a value that does not match the type throws
 * ClassCastException.
 */
class AnalysisResponseObserver(val fragment: AnalysisFragment, val type: Int) : Observer<Any?> {
    override fun onChanged(obj: Any?) {
        when(type) {
            0 -> {
                val analysis_response = obj as AnalysisResponse
                val analysisFragment = this.fragment
                // The timer and progress dialog are stopped before any branch, so an empty or
                // failed response also ends the loading state.
                val countDownTimer = analysisFragment.countDownTimer
                if (countDownTimer != null) {
                    countDownTimer.cancel()
                }
                analysisFragment.progressDialog?.dismiss()
                // endTime is paired with the fragment's startTime, which must already be set when
                // the response arrives, to measure latency.
                analysisFragment.endTime = Date().getTime()
                analysisFragment.binding!!.actionButton.hide()
                analysisFragment.binding!!.progressLayout.visibility = View.GONE
                // The span is converted to whole seconds with the fraction dropped: startTime 1000
                // and endTime 4500 give 3500 ms, reported as 3.
                val duration = (analysisFragment.endTime - analysisFragment.startTime)
                    .toDuration(DurationUnit.MILLISECONDS)
                    .toLong(DurationUnit.SECONDS)
                // With no entries the content is hidden and no analytics event is sent.
                if (analysis_response.analysis.isNullOrEmpty()) {
                    analysisFragment.binding!!.contentLayout.visibility = View.GONE
                    return
                }
                // Only the first entry's errors decide failure, and errors on later entries are
                // not checked.
                if (!analysis_response.analysis[0].errors.isNullOrEmpty()) {
                    val from = analysisFragment.fromScreen
                    val durationText = duration.toString()
                    val generateAnalyticsProps = AnalyticsHelper.generateAnalyticsProps(
                        arrayOf(
                            Pair("From", from),
                            Pair("Status", "Unsuccessful"),
                            Pair("Duration", durationText)
                        )
                    )
                    val eventName = "Driver Analysis Triggered"
                    AnalyticsHelper.trackMixpanelEvent(eventName, generateAnalyticsProps)
                    val errors = analysis_response.analysis[0].errors
                    // Only the first error is passed to showError.
                    analysisFragment.showError(errors?.get(0))
                    return
                }
                val from = analysisFragment.fromScreen
                val durationText = duration.toString()
                val successProps = AnalyticsHelper.generateAnalyticsProps(
                    arrayOf(
                        Pair("From", from),
                        Pair("Status", "Successful"),
                        Pair("Duration", durationText)
                    )
                )
                AnalyticsHelper.trackMixpanelEvent("Driver Analysis Triggered", successProps)
                analysisFragment.binding!!.contentLayout.visibility = View.VISIBLE
                // Entry 0 fills the answer header, and entries from index 1 on become cards below
                // it.
                val analysis = analysis_response.analysis[0]
                val query = analysis.query
                val answer = analysis.answer
                // Both query and answer are required, otherwise the whole answer layout is hidden.
                if (query != null && answer != null) {
                    analysisFragment.binding!!.answerLayout.visibility = View.VISIBLE
                    AnswerInterpretationUtils.bindInterpretation(query, analysisFragment.binding!!.queryView, false, false)
                    analysisFragment.binding!!.answerText.text = AnswerInterpretationUtils.getPeriodTitle(answer)
                    // The value text is set only for NUMBER visualisations, matched without regard
                    // to case; other types keep just the query and the period title.
                    if (answer.visualisation!!.preferredType!!.type!!.equals("NUMBER", ignoreCase = true)) {
                        if (answer.visualisation!!.preferredType!!.configuration!!.values != null &&
                            answer.visualisation!!.preferredType!!.configuration!!.values!!.get(0) != null) {
                            // The first configured value key names the column to read from the
                            // first result row; if the row lacks that key, answerValueText keeps
                            // its earlier text.
                            val valueKey = answer.visualisation!!.preferredType!!.configuration!!.values!!.get(0) as String
                            val hashMap = answer.result!![0]
                            if (hashMap.containsKey(valueKey)) {
                                val display = hashMap.get(valueKey)?.display as Map<String, Any>
                                // Missing parts add nothing, so prefix "$", label "1.2M" and no
                                // suffix give "$1.2M".
                                val stringBuilder = StringBuilder().apply {
                                    append(display.get("prefix") ?: "")
                                    append(display.get("label") ?: "")
                                    append(display.get("suffix") ?: "")
                                }
                                var sentimentType: String? = null
                                if (display.get("sentiment") != null) {
                                    // A sentiment that cannot be converted to Sentiment is printed
                                    // and then treated as absent.
                                    try {
                                        sentimentType = Utility.getObjectMapper().convertValue(display.get("sentiment"), Sentiment::class.java)?.type
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    sentimentType = null
                                }
                                val sentiment = sentimentType
                                // Only an exact, case-sensitive "POSITIVE" turns the text green,
                                // and any other non-null type turns it red; with no sentiment the
                                // colour stays as it was.
                                if (sentiment != null) {
                                    if (sentiment.equals("POSITIVE")) {
                                        analysisFragment.binding!!.answerValueText.setTextColor(
                                            ContextCompat.getColor(
                                                AskApplication.context,
                                                R.color.sentiment_green
                                            )
                                        )
                                    } else {
                                        analysisFragment.binding!!.answerValueText.setTextColor(
                                            ContextCompat.getColor(
                                                AskApplication.context,
                                                R.color.sentiment_red
                                            )
                                        )
                                    }
                                }
                                analysisFragment.binding!!.answerValueText.text = stringBuilder.toString()
                            }
                        }
                    }
                } else {
                    analysisFragment.binding!!.answerLayout.visibility = View.GONE
                }
                if (analysis_response.analysis.size > 1) {
                    val subList = analysis_response.analysis.subList(1, analysis_response.analysis.size)
                    for ((index, item) in subList.withIndex()) {
                        val itemIndex = index
                        val cardAnalysis = item
                        // With three entries the subList holds two cards: both get 16dp side
                        // margins and 25dp on top, and only the one at index 1 gets a 25dp bottom
                        // margin.
                        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        // the last card also gets a bottom margin
                        layoutParams.setMargins(
                            16.dpToPx(),
                            25.dpToPx(),
                            16.dpToPx(),
                            if (itemIndex == subList.size - 1) 25.dpToPx() else 0
                        )
                        // A detached fragment has a null context, so the application context is
                        // used to build the card.
                        var context: Context? = analysisFragment.context
                        if (context == null) {
                            context = AskApplication.context
                        }
                        val analysisCardView = AnalysisCardView(context)
                        // Every card receives the same cardArguments and cardListener from the
                        // fragment.
                        analysisCardView.bind(cardAnalysis, analysisFragment.cardArguments, analysisFragment.cardListener)
                        // Each card is appended after whatever views analysisContainer already
                        // holds.
                        analysisFragment.binding!!.analysisContainer.addView(analysisCardView, layoutParams)
                    }
                    return
                }
                return
            }
            else -> {
                // For any non-zero type the value is a flag: true dismisses the progress dialog
                // and shows an error with a null argument, and false does nothing.
                val booleanValue = (obj as Boolean)
                val analysisFragment = this.fragment
                if (booleanValue) {
                    analysisFragment.progressDialog?.dismiss()
                    analysisFragment.showError(null)
                    return
                }
            }
        }
    }
}
