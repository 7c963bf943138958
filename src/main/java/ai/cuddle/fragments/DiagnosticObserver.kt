/*
 * Reacts to LiveData emissions for the diagnostic alerts screen, with the variant chosen at
 * construction deciding how the untyped value is cast and handled. Variant 0 decides whether new
 * alerts deserve an app-wide broadcast, 1 pushes the stored unread count to the listener, 2 and 3
 * finish single and bulk deletes, and any other variant fills the alerts list or shows the empty
 * state. Each instance must observe data of its matching type, because a value of another type
 * fails the cast.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.alert.AlertMinifiedResponse
import ai.cuddle.utils.Utility
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.Date

class DiagnosticObserver(
    private val fragment: DiagnosticFragment,
    private val variant: Int
) : Observer<Any?> {

    override fun onChanged(response: Any?) {
        when (variant) {
            1 -> {
                with (fragment) {
                    // A value of -1 marks a count that has not been stored yet, so the listener is
                    // updated only once a count has been saved.
                    val unreadCount = Utility.getIntPreference(
                        context ?: AskApplication.Companion.context,
                        "PREF_UNREAD_NUDGES_COUNT",
                        -1
                    )
                    if (unreadCount != -1) {
                        listener?.updateUnreadNudgesCount(unreadCount)
                    }
                }
            }
            2 -> {
                response as Pair<Boolean, String>
                with (fragment) {
                    if (response.first) {
                        deleteDialog?.dismissDialog(true)
                        listener?.onNudgesDeleted(response.second)
                        // Resetting to (false, "") after handling means that when this post fires
                        // the observer again, first is false and nothing is dismissed or reported
                        // twice.
                        getViewModel().deleteResult.postValue(Pair(false, ""))
                    }
                }
            }
            3 -> {
                response as Boolean
                with (fragment) {
                    if (response) {
                        deleteDialog?.dismissDialog(true)
                        listener?.onAllNudgesDeleted()
                        // Posting false here keeps the delete callback from repeating when the
                        // value is delivered again.
                        getViewModel().deleteSuccess.postValue(false)
                    }
                }
            }
            0 -> {
                val alerts = response as MutableList<AlertMinifiedResponse>?
                with (fragment) {
                    val lastInAppAlertShownTime = Utility.getLongPreference(
                        AskApplication.Companion.context,
                        "LAST_DIAGNOSTIC_ALERT_SHOWN_SHARED_PREF",
                        0L
                    )
                    val newAlertsSize = alerts?.filter {
                        // An alert counts as new when it has no status and was created after the
                        // last broadcast. For example, with a last-shown time of 1000, a
                        // createdTime of 1500 counts and 900 does not, while a missing createdTime
                        // becomes -1 and never beats the default of 0.
                        it.status == null && lastInAppAlertShownTime < (it.createdTime ?: -1L)
                    }?.size ?: 0
                    if (newAlertsSize > 0) {
                        LocalBroadcastManager.getInstance(
                            AskApplication.Companion.context
                        )
                            .sendBroadcast(Intent("NEW_DIAGNOSTIC_BROADCAST_ACTION"))
                        // Saving the current time moves the cut-off forward, so the same alerts
                        // are not announced again on the next emission.
                        Utility.savePreference(
                            AskApplication.Companion.context,
                            "LAST_DIAGNOSTIC_ALERT_SHOWN_SHARED_PREF",
                            Date().time
                        )
                    }
                }
            }
            else -> {
                val response = response as MutableList<AlertMinifiedResponse>?
                with (fragment) {
                    LoggerUtility.logInfo(
                        "AlertFragment",
                        "AlertFragment, Alert response size " + response?.size
                    )
                    if ((response?.size ?: 0) > 0) {
                        if (diagnosticAdapter != null) {
                            if ((diagnosticAdapter?.items != null) && (response != null)) {
                                // The adapter's list is cleared and refilled in place rather than
                                // replaced, then fully redrawn with notifyDataSetChanged.
                                diagnosticAdapter!!.items?.run {
                                    clear()
                                    addAll(response)
                                }!!
                                diagnosticAdapter!!.notifyDataSetChanged()
                            } else {
                                if (response != null) {
                                    diagnosticAdapter!!.items?.clear()
                                    diagnosticAdapter!!.items?.addAll(response)
                                    diagnosticAdapter!!.notifyDataSetChanged()
                                }
                            }
                        }
                        // The screen switches to the list whenever the response is non-empty,
                        // whether or not an adapter exists yet.
                        binding.emptyStateGroup?.visibility = View.GONE
                        binding.emptyNudgeGroup?.visibility = View.GONE
                        binding.emptyMessageGroup?.visibility = View.GONE
                        binding.alertsContainer?.visibility = View.VISIBLE
                        listener?.onAlertsLoaded()
                    } else {
                        // Both a null response and an empty one land here.
                        showEmptyState()
                        binding.alertsContainer?.visibility = View.GONE
                    }
                }
            }
        }
    }

}
