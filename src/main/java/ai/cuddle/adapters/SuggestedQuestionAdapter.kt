/*
 * Shows each suggested question string in the recent-question row layout; a tap goes to
 * ActionClickListener with the adapter and the position.
 */
package ai.cuddle.adapters

import ai.cuddle.adapters.holders.RecentQuestionHolder
import ai.cuddle.custom.VoiceDialog
import ai.cuddle.sift.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The questions suggested for the last answer ("Try instead"); tapping one asks it. */
class SuggestedQuestionAdapter(
    var context: Context,
    var suggestedQuestions: List<String>,
    var callbacks: VoiceDialog.IVoiceDialogCallbacks?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RecentQuestionHolder(LayoutInflater.from(context).inflate(R.layout.recent_question_items, parent, false))

    override fun getItemCount(): Int = suggestedQuestions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates RecentQuestionHolder.
        val questionHolder = holder as RecentQuestionHolder
        questionHolder.questionText.text = suggestedQuestions[position]
        // The listener sits on the question text view rather than on the holder's whole item view.
        questionHolder.questionText.setOnClickListener(ActionClickListener(this, position))
    }
}
