/*
 * Holds the question text view of one recent-question row; a missing id fails at construction
 * through !!.
 */
package ai.cuddle.adapters.holders

import ai.cuddle.sift.R
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class RecentQuestionHolder(view: View) : RecyclerView.ViewHolder(view) {
    val questionText: TextView = view.findViewById<TextView>(R.id.questionText)!!
}
