package ai.cuddle.adapters

import ai.cuddle.adapters.holders.ProjectChangeViewHolder
import ai.cuddle.sift.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The timezones of the timezone dialog; a tap selects one and reports it to [onSelected]. */
class TimezoneAdapter(private val onSelected: (String) -> Unit) : RecyclerView.Adapter<ProjectChangeViewHolder>() {

    var items: MutableList<String> = ArrayList()
    var selected: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectChangeViewHolder =
        ProjectChangeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.project_change_item, parent, false))

    override fun onBindViewHolder(holder: ProjectChangeViewHolder, position: Int) {
        val item = items[position]
        holder.projectNameView.text = item
        holder.selectedRadioButton.isChecked = item == selected
        holder.cardLayout.setOnClickListener {
            selected = item
            onSelected(item)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size
}
