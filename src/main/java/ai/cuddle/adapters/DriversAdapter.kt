/*
 * Flattens the analyses of several responses into one list and binds each to a driver card through
 * view binding, showing the first non-null text it has.
 */
package ai.cuddle.adapters

import ai.cuddle.databinding.DriverAnalysisNlgViewBinding
import ai.cuddle.models.analysis.Analysis
import ai.cuddle.models.analysis.AnalysisResponse

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/** The drivers of a driver analysis: one card with the text of each analysis. */
class DriversAdapter(
    val context: Context,
    analysisResponses: List<AnalysisResponse>
) : RecyclerView.Adapter<DriversAdapter.DriverViewHolder>() {

    /**
     * A response with a null analysis list adds nothing: responses holding 2 analyses and null
     * give 2 cards.
     */
    val analyses: List<Analysis> = analysisResponses.flatMap { it.analysis ?: listOf() }

    class DriverViewHolder(val binding: DriverAnalysisNlgViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverViewHolder {
        return DriverViewHolder(DriverAnalysisNlgViewBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: DriverViewHolder, position: Int) {
        val analysis = analyses[position]
        // Falls back from the answer's info to its message, then to the query label; if all are
        // null the card is blank.
        holder.binding.text.text = analysis.answer?.info ?: analysis.answer?.message ?: analysis.query?.label
    }

    override fun getItemCount(): Int = analyses.size
}
