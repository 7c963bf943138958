/*
 * Shows recent question strings, one row per string, and gives each row's text a click listener
 * built from this adapter and the row's position.
 */
package ai.cuddle.adapters.holders

import ai.cuddle.adapters.ActionClickListener
import ai.cuddle.custom.VoiceDialog
import ai.cuddle.sift.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RecentQuestionAdapter(var context: Context, var callbacks: VoiceDialog.IVoiceDialogCallbacks?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null shows no rows, the same as an empty list.
     */
    var recentQuestions: List<String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val eachView: View = LayoutInflater.from(context).inflate(R.layout.recent_question_items, parent, false)
        return RecentQuestionHolder(eachView)
    }

    override fun getItemCount(): Int = recentQuestions?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val questionHolder = holder as RecentQuestionHolder
        // The !! relies on binding happening only for positions below getItemCount, which is zero
        // whenever the list is null.
        questionHolder.questionText.text = recentQuestions!![position]
        questionHolder.questionText.setOnClickListener(ActionClickListener(this, position))
    }

}
