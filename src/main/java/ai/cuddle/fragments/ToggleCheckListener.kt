/*
 * Reacts to switch changes for two screens, and the constructor fixes the kind: a profile fragment
 * gets kind 0 and controls biometric login, while a show more fragment gets kind 1 and controls
 * y-axis auto scaling of a chart. The owner is stored untyped and cast back to the matching
 * fragment on each change.
 */
package ai.cuddle.fragments

import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.utils.Utility

import android.webkit.WebView
import android.widget.CompoundButton

import kotlin.Pair

class ToggleCheckListener : CompoundButton.OnCheckedChangeListener {
    val kind: Int
    val owner: Any?
    protected constructor(fragment: ProfileFragment?, kind: Int) {
        this.kind = kind
        owner = fragment
    }

    protected constructor(fragment: ShowMoreFragment?, kind: Int) {
        this.kind = kind
        owner = fragment
    }

    constructor(fragment: ProfileFragment?) : this(fragment, 0) {}
    constructor(fragment: ShowMoreFragment?) : this(fragment, 1) {}
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = owner as ProfileFragment
                if (!isChecked) {
                    Utility.saveBooleanPreference(fragment.context, "IS_BIOMETRIC_ENABLED", isChecked)
                    val properties = AnalyticsHelper.pairsToJson(
                        Pair("From", "Profile")
                    )
                    AnalyticsHelper.trackMixpanelEvent(
                        "Biometric Disabled",
                        properties
                    )
                } else if (!Utility.getBooleanPreference(fragment.context, "IS_BIOMETRIC_ENABLED", false)
                    && !Utility.getBooleanPreference(fragment.context, "IS_PASSWORD_ENCRYPTED", false)) {
                    // Turning the switch on while neither the biometric flag nor the encrypted
                    // password flag is saved asks the listener to run setup and saves nothing
                    // here; if either flag is set, the true value is stored directly.
                    if (fragment.interactionListener != null) {
                        fragment.interactionListener!!.onBiometricSetupRequested(false, true)
                    }
                } else {
                    Utility.saveBooleanPreference(fragment.context, "IS_BIOMETRIC_ENABLED", isChecked)
                }
            }
            else -> {
                val fragment = owner as ShowMoreFragment
                fragment.presenter?.answerDomain?.autoScaleYAxis = isChecked
                // The fragment's auto scale handler runs only when the new value differs from the
                // user config value, but the web chart is always told through JavaScript with TRUE
                // or FALSE, and chartView must be a WebView.
                if (fragment.presenter?.answerDomain?.autoScaleYAxisFromUserConfig != isChecked) {
                    fragment.onAutoScaleChanged()
                }
                val autoScaling = if (isChecked) "TRUE" else "FALSE"
                (fragment.chartView as WebView).loadUrl("javascript:autoScaleYAxis('$autoScaling');")
            }
        }
    }
}
