/*
 * A horizontal pair of text views built in code, with the date first and the frequency after it.
 * setText fills both and keeps the frequency in selectedFrequency, while the unit and the pill
 * position are fields the view only holds.
 */
package ai.cuddle.custom

import ai.cuddle.adapters.DispatchingClickListener
import ai.cuddle.models.query.interpretation.elements.period.AbstractTemporalElement
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A card's period pill: the selected period's text and its frequency; clicks go to the card's callback. */
class CustomDateFrequencyText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface ICustomDateFrequencyCallback {
        fun onDateFrequencyClicked()
        fun onPeriodSelected(documentId: String?, periodCues: List<String>, selectedPeriod: AbstractTemporalElement?, frequency: String?, unit: String?)
        fun onFrequencyClick(documentId: String?, periodicityList: List<*>, frequency: String, pillPosition: Int)
    }

    /**
     * Nothing here assigns this lateinit field, so reading it before another class sets it throws.
     */
    lateinit var iCustomDateFrequencyCallback: ICustomDateFrequencyCallback
    val dateTextView: TextView = TextView(context)
    val frequencyTextView: TextView = TextView(context)
    var selectedFrequency: String? = null
    var selectedUnit: String? = null
    var pillPosition: Int = 0

    init {
        orientation = HORIZONTAL
        addView(dateTextView)
        addView(frequencyTextView)
        // Only the date text gets a click listener; the frequency text has none.
        dateTextView.setOnClickListener(DispatchingClickListener(this))
    }

    fun setText(date: String?, frequency: String?) {
        dateTextView.text = date
        selectedFrequency = frequency
        // A null frequency shows empty text, while selectedFrequency stays null.
        frequencyTextView.text = frequency ?: ""
    }
}
