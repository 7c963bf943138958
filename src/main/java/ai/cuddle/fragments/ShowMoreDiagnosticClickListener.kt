/*
 * Handles clicks on ShowMoreDiagnosticFragment, and the mode given at construction decides what
 * one click does. Every branch works through the fragment's state: its activity, binding,
 * presenter, view model, callbacks and listener. Branches 3 and 4 read binding with !!, and branch
 * 3 also needs the presenter's alert to be non-null.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat

import com.tooltip.Tooltip

/**
 * Click handler for [ShowMoreDiagnosticFragment], chosen by mode:
 * [0] - Share popup menu
 * [1] - Back Button
 * [2] - Info Tooltip
 * [3] - Shows the animation and submits the alert
 * [4] - Onboarding CTA
 * else - Passes the alert to the fragment's listener
 */
class ShowMoreDiagnosticClickListener(private val fragment: ShowMoreDiagnosticFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode) {
            0 -> {
                // Falls back to the application context when the fragment is not attached to an
                // activity.
                val wrapper: Context = fragment.activity ?: AskApplication.context
                val popup = PopupMenu(wrapper, view!!)
                // The fragment receives menu item clicks for the share menu.
                popup.setOnMenuItemClickListener(fragment)
                val inflater = SupportMenuInflater(wrapper)
                inflater.inflate(R.menu.share_screen_menu, popup.menu)
                popup.show()
            }
            1 -> {
                fragment.activity?.onBackPressed()
            }
            2 -> {
                Tooltip.Builder(view!!).apply {
                    setGravity(Gravity.BOTTOM)
                    setText(fragment.getString(R.string.DIAGNOSTICS_INFO))
                    setPadding(fragment.tooltipOffset)
                    setTextStyle(R.style.DiagnosticsInfoTextStyle)
                    setCancelable(true)
                    setDismissOnClick(true)
                    setPadding(view.resources.getDimension(R.dimen.diagnostics_info_content_padding))
                    setBackgroundColor(ContextCompat.getColor(AskApplication.context, R.color.charcoalGrey))
                    setArrowWidth(Utility.dpToPx(20).toFloat())
                    setArrowHeight(Utility.dpToPx(9).toFloat())
                    setDrawableStart(ContextCompat.getDrawable(AskApplication.context, R.drawable.ic_alert_chat))
                    // The fragment's tooltipCallback is notified when the tooltip is dismissed by
                    // a click or by cancelling.
                    setOnDismissListener(fragment.tooltipCallback)
                }.build().show()
            }
            3 -> {
                // The footer is hidden and the animation started before the alert is submitted
                // through the view model.
                fragment.binding!!.footerLayout.visibility = View.GONE
                fragment.binding!!.animationView.visibility = View.VISIBLE
                fragment.binding!!.animationView.playAnimation()

                fragment.obtainViewModel().submitAlert(fragment.presenter?.alert!!)
            }
            4 -> {
                fragment.binding!!.detailsLayout.visibility = View.GONE
                // The onboarding flag is stored before the global callback's onReset runs.
                Utility.setBooleanPref(AskApplication.context, "PREF_ONBOARDING_CURATED_ANALYSIS", true)
                fragment.globalCallback?.onReset()
            }
            else -> {
                // The listener gets the wrapper and editMode, and is also passed itself as the
                // second argument.
                if (fragment.interactionListener != null) {
                    fragment.interactionListener!!.onAlertEdited(fragment.alertWrapper!!, fragment.interactionListener!!, fragment.editMode)
                }
            }
        }
    }
}
