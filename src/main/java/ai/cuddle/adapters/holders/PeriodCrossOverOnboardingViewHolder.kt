/*
 * Exposes the okay button of an onboarding item; the !! fails construction if its id is absent.
 */
package ai.cuddle.adapters.holders

import ai.cuddle.sift.R
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class PeriodCrossOverOnboardingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val okayBtn: TextView = itemView.findViewById(R.id.okayBtn)!!
}
