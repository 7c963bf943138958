/*
 * Routes one click handler through eight behaviours, chosen by the constructor that built it. Each
 * constructor fixes caseId and stores its three arguments in firstArg, secondArg and thirdArg, and
 * onClick casts them back for that case. The cases start the add-to-track service and post a
 * TrackEvent, run a snackbar action, mark a language or project row as chosen, open a periodicity
 * dropdown, show all transactions, or forward a curated-analysis filter.
 */
package ai.cuddle

import ai.cuddle.adapters.DataDiscoveryAllTransactionsAdapter
import ai.cuddle.adapters.LanguageChangeAdapter
import ai.cuddle.adapters.ProjectChangeAdapter
import ai.cuddle.adapters.holders.ProjectChangeViewHolder
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.custom.CustomDateFrequencyText
import ai.cuddle.custom.DataDiscoveryTransactionsView
import ai.cuddle.custom.curatedanalysis.CuratedAnalysisBOListItemView
import ai.cuddle.event.wrapper.TrackEvent
import ai.cuddle.fragments.callbacks.IDataDiscoveryCallbacks
import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.answer.AttributeFilters
import ai.cuddle.models.auth.Project
import ai.cuddle.models.language.Language
import ai.cuddle.models.tracks.BulkAddToTrackResponse
import ai.cuddle.service.AddToTrackService
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

class ActionClickListener2 : View.OnClickListener {
    /**
     * Each constructor sets this to a value from 0 to 7, and onClick picks its branch from it; any
     * value outside 0–6 falls to the else branch, which only the curated-analysis constructor
     * (caseId 7) reaches.
     */
    val caseId: Int
    /**
     * The slot order differs by constructor, so each onClick branch must cast the slots in the
     * same order its constructor stored them, or the click fails with a ClassCastException.
     */
    val firstArg: Any
    val secondArg: Any
    val thirdArg: Any

    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                // Case 0, from the (source, activity, response) constructor: the service starts
                // with the caller's source before the event is posted, and the response's error
                // list must be non-null, since it becomes a set for the event.
                val source = thirdArg as String
                val activity = firstArg as AbstractMainActivity
                val response = secondArg as BulkAddToTrackResponse
                val intent = Intent(AskApplication.context, AddToTrackService::class.java)
                intent.putExtra("SOURCE", source)
                activity.startService(intent)
                EventBus.getDefault().post(TrackEvent(response.error!!.toSet(), response.trackboardName, response.trackboardId))
                return
            }
            1 -> {
                val activity = firstArg as AbstractMainActivity
                val answerDomain = secondArg as AnswerDomain
                val source = thirdArg as String
                // This case tags the service with a fixed source string, while the constructor's
                // source goes only into the TrackEvent, which gets no trackboard id.
                val intent = Intent(AskApplication.context, AddToTrackService::class.java)
                intent.putExtra("SOURCE", "SHOW_MORE_ASK_FRAGMENT")
                activity.startService(intent)
                EventBus.getDefault().post(TrackEvent(answerDomain, source, null))
                return
            }
            2 -> {
                val activity = firstArg as AbstractMainActivity
                val source = thirdArg as String
                val snackbar = secondArg as Snackbar
                // The activity handles the action first, and the snackbar is dismissed only after
                // that call returns.
                activity.handleSnackbarAction(source)
                snackbar.dismiss()
                return
            }
            3 -> {
                val holder = thirdArg as ProjectChangeViewHolder
                val adapter = firstArg as LanguageChangeAdapter
                val language = secondArg as Language
                // Checks and tints the row's radio button before notifying the adapter; the colour
                // is resolved with the adapter's context or, when that is null, the application
                // context.
                holder.selectedRadioButton.isChecked = true
                CompoundButtonCompat.setButtonTintList(
                    holder.selectedRadioButton,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(adapter.context ?: AskApplication.context, ai.cuddle.sift.R.color.ui_interactive)
                    )
                )
                adapter.onSelected.invoke(language)
                return
            }
            4 -> {
                val holder = thirdArg as ProjectChangeViewHolder
                val adapter = firstArg as ProjectChangeAdapter
                val project = secondArg as Project
                // Same steps as case 3, for a project row instead of a language row.
                holder.selectedRadioButton.isChecked = true
                CompoundButtonCompat.setButtonTintList(
                    holder.selectedRadioButton,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(adapter.context ?: AskApplication.context, ai.cuddle.sift.R.color.ui_interactive)
                    )
                )
                adapter.onSelected.invoke(project)
                return
            }
            5 -> {
                val textView = thirdArg as CustomDateFrequencyText
                val dataTypeDomain = firstArg as AnswerDomain
                // The list is read from the holder's element at click time, so the dropdown gets
                // whatever list the holder carries then, and the element must be a List or the
                // cast fails; the frequency text and pill position are also read as they stand at
                // the click.
                val periodicityList = secondArg as Ref.ObjectRef<*>
                AnalyticsHelper.logEventWithDefaults("Dropdown_Periodicity_Click")
                textView.iCustomDateFrequencyCallback.onFrequencyClick(
                    dataTypeDomain.documentId,
                    periodicityList.element as List<*>,
                    textView.frequencyTextView.text.toString(),
                    textView.pillPosition
                )
                return
            }
            6 -> {
                val dataList = thirdArg as List<*>
                val transactionsView = firstArg as DataDiscoveryTransactionsView
                val callback = secondArg as IDataDiscoveryCallbacks
                AnalyticsHelper.logEventWithDefaults("Click_See_All_Transaction")
                // Swaps in an adapter over the full dataList and hides the empty view; the view's
                // context must be non-null here.
                val adapter = DataDiscoveryAllTransactionsAdapter(dataList, transactionsView.context!!, callback, false)
                transactionsView.binding.transactionList.setAdapter(adapter)
                transactionsView.binding.emptyView.setVisibility(View.GONE)
                return
            }
            else -> {
                // Else branch (caseId 7): the item view's own callback runs before the supplied
                // callback receives the chosen filters.
                val curatedAnalysisBO = thirdArg as CuratedAnalysisBOListItemView
                val callback = firstArg as (AttributeFilters?) -> Unit
                val item = secondArg as AttributeFilters
                curatedAnalysisBO.callback.invoke()
                callback.invoke(item)
            }
        }
    }

    constructor(activity: AbstractMainActivity, dataTypeDomain: AnswerDomain, source: String) {
        caseId = 1
        firstArg = activity
        secondArg = dataTypeDomain
        thirdArg = source
    }

    constructor(activity: AbstractMainActivity, source: String, snackbar: Snackbar) {
        caseId = 2
        firstArg = activity
        secondArg = snackbar
        thirdArg = source
    }

    constructor(holder: ProjectChangeViewHolder, adapter: LanguageChangeAdapter, item: Language) {
        caseId = 3
        firstArg = adapter
        secondArg = item
        thirdArg = holder
    }

    constructor(holder: ProjectChangeViewHolder, adapter: ProjectChangeAdapter, item: Project) {
        caseId = 4
        firstArg = adapter
        secondArg = item
        thirdArg = holder
    }

    constructor(textView: CustomDateFrequencyText, dataTypeDomain: AnswerDomain, periodicityList: Ref.ObjectRef<*>) {
        caseId = 5
        firstArg = dataTypeDomain
        secondArg = periodicityList
        thirdArg = textView
    }

    constructor(context: CuratedAnalysisBOListItemView, callback: (AttributeFilters?) -> Unit, item: AttributeFilters) {
        caseId = 7
        firstArg = callback
        secondArg = item
        thirdArg = context
    }

    constructor(source: String, activity: AbstractMainActivity, response: BulkAddToTrackResponse) {
        caseId = 0
        firstArg = activity
        secondArg = response
        thirdArg = source
    }

    constructor(dataList: List<*>, transactionsView: DataDiscoveryTransactionsView, callback: IDataDiscoveryCallbacks) {
        caseId = 6
        firstArg = transactionsView
        secondArg = callback
        thirdArg = dataList
    }
}
