/*
 * Applies the results of timezone requests to TimezoneSettingDialog: kind 0 fills the picker from
 * loaded settings, kind 1 finishes a save, and any other kind handles a Throwable. The load path
 * builds dialog.timezoneOptions from the settings' option values with the current one first, then
 * binds that list to the view through dialog.adapter. A save success and a save failure both
 * report through a local TIMEZONE_CHANGED_BROADCAST that carries a message. The exception is a
 * failure while the dialog is still visible, which only resets its saving state.
 */
package ai.cuddle.dialog

import ai.cuddle.AskApplication
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.models.TimezoneSettings
import ai.cuddle.sift.R
import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.functions.Consumer

/**
 * Handles loaded timezone settings (0), a successful save (1) and errors (other).
 */
class TimezoneSettingConsumer(
    private val dialog: TimezoneSettingDialog,
    private val kind: Int
) : Consumer<Any> {
    override fun accept(item: Any?) {
        when (kind) {
            0 -> {
                val settings: TimezoneSettings? = item as TimezoneSettings?
                dialog.timezoneSettings = settings
                // Only the option values become list items, in the map's iteration order; for
                // options {"a": "UTC", "b": "IST"} the list is [UTC, IST].
                dialog.timezoneOptions = settings?.options?.values?.toMutableList()
                dialog.timezoneSettings?.let { s ->
                    val value = s.value
                    val options = s.options
                    if (value != null && options != null) {
                        // move the current timezone to the top of the list
                        val curTimezone = options[value]
                        // Only the first matching entry is removed, so a timezone listed twice
                        // keeps one copy further down.
                        dialog.timezoneOptions?.let {
                            if (it.contains(curTimezone)) {
                                val index = it.indexOf(curTimezone)
                                it.removeAt(index)
                            }
                        }
                        // The value must be a key of options, otherwise curTimezone is null and
                        // this throws. With value "b", IST is removed and put back at index 0,
                        // giving [IST, UTC].
                        dialog.timezoneOptions?.add(0, curTimezone!!)
                        dialog.selectedTimezone = curTimezone!!
                        dialog.selected = curTimezone
                        dialog.binding.confirmButton?.isEnabled = !curTimezone.equals(curTimezone, ignoreCase = true)
                    }
                }
                // set adapter
                dialog.timezoneOptions?.let {
                    // An empty or null list leaves the adapter and the list view untouched.
                    if (it.isNotEmpty()) {
                        dialog.adapter.items = it
                        dialog.binding.timezoneList?.adapter = dialog.adapter
                        dialog.binding.timezoneList?.layoutManager =
                            LinearLayoutManager(
                                dialog.context,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        dialog.binding.timezoneList?.requestLayout()
                        dialog.adapter.notifyDataSetChanged()
                    }
                }

            }
            1 -> {
                val settings: TimezoneSettings = item as TimezoneSettings
                AskApplication.setTimezoneSettings(settings)
                dialog.dismiss()

                // track
                AnalyticsHelper.logEventWithDefaults("Timezone_saved")
                AnalyticsHelper.trackMixpanelEvent("Timezone Changed", null)

                // broadcast the result
                val intent = Intent("TIMEZONE_CHANGED_BROADCAST")
                // If the dialog has no context, the extra is null.
                intent.putExtra("Message", dialog.context?.getString(R.string.CHANGE_TIMEZONE_SCREEN_ACTION_SAVE_SUCCESS))
                LocalBroadcastManager.getInstance(AskApplication.context).sendBroadcast(intent)
            }
            else -> {
                (item as Throwable).printStackTrace()
                // When the dialog is visible, its save controls are reset and isConfirming is
                // cleared so the save click (TimezoneSettingDialogClickListener kind 1) works
                // again; otherwise the failure is broadcast instead.
                if (dialog.isVisible) {
                    dialog.resetSaving()
                    dialog.binding.loadingIndicator?.visibility = View.GONE
                    dialog.binding.confirmButton?.text =
                        AskApplication.context.getString(R.string.GENERAL_SAVE_CTA)
                    dialog.isConfirming = false
                } else
                 {
                // broadcast the result
                val intent = Intent("TIMEZONE_CHANGED_BROADCAST")
                intent.putExtra("Message", dialog.context?.getString(R.string.CHANGE_TIMEZONE_SCREEN_ACTION_SAVE_FAIL))
                LocalBroadcastManager.getInstance(AskApplication.context).sendBroadcast(intent)
                }
            }
        }
    }
}
