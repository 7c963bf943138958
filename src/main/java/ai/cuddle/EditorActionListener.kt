/*
 * Handles the keyboard's search action for four screens, and the constructor used picks the
 * behaviour: each constructor fixes caseId and keeps its screen as owner, which onEditorAction
 * casts back. For the main activity, a non-empty question is logged to analytics and to the in-app
 * log, handed to the presenter and posted as a QuestionEvent, and then the input's suggestion
 * state is reset. The dialog filters its items, the bottom sheet hands the action to its own
 * handler, and the transaction fragment searches available data.
 */
package ai.cuddle

import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.dialog.CuratedAnalysisBOSelectionDialog
import ai.cuddle.event.wrapper.QuestionEvent
import ai.cuddle.fragments.ColumnSettingsBottomSheet
import ai.cuddle.fragments.TransactionDetailFragment
import ai.cuddle.utils.Utility
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus

class EditorActionListener : TextView.OnEditorActionListener {
    val caseId: Int
    val owner: Any

    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (caseId) {
            0 -> {
                val activity = owner as AbstractMainActivity
                // Only the search action is handled. The keyboard is hidden after any search
                // press, even when the input is empty and nothing is asked.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (activity.mainBinding.questionInput?.text != null && activity.mainBinding.questionInput.text != null && activity.mainBinding.questionInput.text!!.length > 0) {
                        AnalyticsHelper.logEventWithSegmentation("Question_Asked", AnalyticsHelper.pairsToMap("From" to "Ask"))
                        val addnlProps = mutableListOf("From" to "Input Box")
                        addnlProps.add(
                            "Auto Suggest" to
                                if (!(activity.mainBinding.questionInput.autoSuggestItems == null || activity.mainBinding.questionInput.autoSuggestItems.isEmpty())) "TRUE" else "FALSE"
                        )
                        // Finds the first suggestion in category CURATED_ANALYSIS, and when there
                        // is none no "Analysis Resolved" property is sent. A match with any type
                        // other than ALL_BO_OF_ATTRIBUTE counts as resolved; with that type it
                        // counts only if the next suggestion is a BUSINESS_OBJECT. For example,
                        // [CURATED_ANALYSIS/ALL_BO_OF_ATTRIBUTE, BUSINESS_OBJECT] finds index 0,
                        // item 1 matches, and the result is "Successful"; the same analysis item
                        // as the last suggestion gives "Unsuccessful".
                        if (activity.mainBinding.questionInput.autoSuggestItems.isNotEmpty()) {
                            var index = -1
                            for ((i, item) in activity.mainBinding.questionInput.autoSuggestItems.withIndex()) {
                                if (item.category == "CURATED_ANALYSIS") {
                                    index = i
                                    break
                                }
                            }
                            if (index != -1) {
                                val item = activity.mainBinding.questionInput.autoSuggestItems[index]
                                if (item.type == null || item.type != "ALL_BO_OF_ATTRIBUTE") {
                                    addnlProps.add("Analysis Resolved" to "Successful")
                                } else if ((activity.mainBinding.questionInput.autoSuggestItems.size) > (index + 1)) {
                                    val nextItem = activity.mainBinding.questionInput.autoSuggestItems[index + 1]
                                    if ((nextItem.category == "BUSINESS_OBJECT")) {
                                        addnlProps.add("Analysis Resolved" to "Successful")
                                    } else {
                                        addnlProps.add("Analysis Resolved" to "Unsuccessful")
                                    }
                                } else {
                                    addnlProps.add("Analysis Resolved" to "Unsuccessful")
                                }
                            }
                        }
                        val addnlPropsArray = addnlProps.toTypedArray()
                        AnalyticsHelper.trackMixpanelEvent("Question Asked", AnalyticsHelper.pairsToJson(*addnlPropsArray))
                        // The in-app log entry holds the question, then each resolved suggestion's
                        // label and category on its own line.
                        val stringBuilder = StringBuilder("Question asked -> ${activity.mainBinding.questionInput.text} \n")
                        stringBuilder.append("Resolved entities -> \n")
                        for (item in activity.mainBinding.questionInput.autoSuggestItems) {
                            stringBuilder.append(item.label)
                            stringBuilder.append("\t (${item.category})")
                            stringBuilder.append("\n")
                        }
                        // The shared logger is created on first use, so the entry has a message
                        // list to go into.
                        if (LoggerUtility.instance == null) {
                            LoggerUtility.instance = LoggerUtility()
                        }
                        val logger = LoggerUtility.instance!!
                        // The timestamp uses a 12-hour clock with an AM/PM marker.
                        val timestamp = SimpleDateFormat("yyyy MMM dd hh:mm:ss a").format(Date())
                        logger.messages.add(logger.LogMessage(timestamp, stringBuilder.toString()))
                        // The presenter is told first. The event is then posted with the current
                        // text and suggestion list, and the suggestions are cleared only after
                        // posting.
                        activity.askPresenter?.onAskQuestion()
                        EventBus.getDefault().post(QuestionEvent(activity.mainBinding.questionInput.text.toString(), false, activity.mainBinding.questionInput.autoSuggestItems))
                        // The event keeps its copy: the next question starts with no words taken
                        activity.mainBinding.questionInput.autoSuggestItems.clear()
                        // nor is the asked question's cursor, still waiting out the debounce, sent for suggestions
                        activity.mainBinding.questionInput.lastSelStart = activity.mainBinding.questionInput.selectionStart
                        activity.mainBinding.questionInput.lastSelEnd = activity.mainBinding.questionInput.selectionEnd
                        activity.mainViewModel.questionState.onQuestionAsked()
                    }
                    Utility.hideKeyboard(activity.mainBinding.questionInput.context, activity.mainBinding.questionInput.windowToken)
                }
                // Returning false leaves the action unconsumed, so the TextView's default handling
                // still runs.
                return false
            }
            1 -> {
                val dialog = owner as CuratedAnalysisBOSelectionDialog
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank search leaves the current filtering as it is and does not reset it.
                    if (!(dialog.binding.searchInput.text.isNullOrBlank())) {
                        dialog.filterItems(dialog.binding.searchInput.text.toString())
                    }
                }
                return false
            }
            2 -> {
                ColumnSettingsBottomSheet.onSearchEditorAction(owner as ColumnSettingsBottomSheet, textView, actionId, event)
                // The bottom sheet's handler gets every action, and the action is reported as
                // consumed whatever actionId is.
                return true
            }
            3 -> {
                val fragment = owner as TransactionDetailFragment
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // binding must be non-null when the action arrives. The search runs only for
                    // non-empty text and when a view model is attached, but the keyboard is hidden
                    // on any search press.
                    if (fragment.binding!!.searchField.text.length > 0) {
                        AnalyticsHelper.trackMixpanelEvent("Search on Available Data", null)
                        if (fragment.mainViewModel != null) {
                            fragment.mainViewModel!!.searchAvailableData(fragment.binding!!.searchField.text.toString())
                        }
                    }
                    Utility.hideKeyboard(textView.context, textView.windowToken)
                }
                return false
            }
        }
        // Reached only for a caseId that no constructor sets.
        return false
    }

    constructor(activity: AbstractMainActivity) {
        caseId = 0
        owner = activity
    }

    constructor(dialog: CuratedAnalysisBOSelectionDialog) {
        caseId = 1
        owner = dialog
    }

    constructor(sheet: ColumnSettingsBottomSheet) {
        caseId = 2
        owner = sheet
    }

    constructor(fragment: TransactionDetailFragment) {
        caseId = 3
        owner = fragment
    }
}
