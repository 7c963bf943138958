/*
 * Fills a card from an Analysis: its title, or the query's label when there is no title, and a
 * headline value. bind keeps the analysis and the arguments for readers, and tags the card root
 * with the analysis.
 */
package ai.cuddle.custom.analysis

import ai.cuddle.databinding.AnalysisCardViewBinding
import ai.cuddle.models.analysis.Analysis
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/** One more card of a driver analysis: its title and the headline value of its answer. */
class AnalysisCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding: AnalysisCardViewBinding = AnalysisCardViewBinding.inflate(LayoutInflater.from(context), this, true)
    var analysis: Analysis? = null
        /**
         * Only bind sets these two.
         */
        private set
    var arguments: Bundle? = null
        private set

    fun bind(analysis: Analysis, arguments: Bundle?, listener: View.OnClickListener?) {
        this.analysis = analysis
        this.arguments = arguments
        binding.titleText.text = analysis.title?.text ?: analysis.query?.label
        binding.valueText.text = headlineValue(analysis)
        // The tag lets a shared click listener read which analysis was tapped from the clicked
        // view.
        binding.cardRoot.tag = analysis
        binding.cardRoot.setOnClickListener(listener)
    }

    private fun headlineValue(analysis: Analysis): String {
        val answer = analysis.answer ?: return ""
        // The headline uses the first value key of the preferred visualization, looked up in the
        // first result row, and any missing step gives an empty string.
        val valueKey = answer.visualisation?.preferredType?.configuration?.values?.firstOrNull() as? String ?: return ""
        @Suppress("UNCHECKED_CAST")
        val display = answer.result?.firstOrNull()?.get(valueKey)?.display as? Map<String, Any> ?: return ""
        // Example: prefix "$", label "1.2M" and no suffix give "$1.2M".
        return StringBuilder()
            .append(display["prefix"] ?: "")
            .append(display["label"] ?: "")
            .append(display["suffix"] ?: "")
            .toString()
    }
}
