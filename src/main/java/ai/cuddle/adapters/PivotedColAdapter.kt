/*
 * Lists pivoted columns in AltVisAdapter's row holder, each switch turned on and the column's
 * selected values beneath it. A switch change goes to ItemCheckListener with the adapter and
 * position.
 */
package ai.cuddle.adapters

import ai.cuddle.models.tableSettings.Item
import ai.cuddle.models.tableSettings.TablePivot
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The columns a table is pivoted on, each switched on; switching one off moves it back (ItemCheckListener). */
class PivotedColAdapter(
    val items: List<Item>?,
    val tablePivot: TablePivot?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AltVisAdapter.ViewHolder
        viewHolder.labelView.text = items?.get(position)?.label
        // Detached first, so setting the checked state on a recycled row does not fire the
        // previous row's listener.
        viewHolder.checkSwitch.setOnCheckedChangeListener(null)
        viewHolder.checkSwitch.isChecked = true
        // getOrNull tolerates a selection list shorter than items; a missing entry shows an empty
        // values line.
        val values = tablePivot?.tablePivot?.modified?.selected?.getOrNull(position)?.list
        viewHolder.valuesView.text = values?.joinToString(", ") ?: ""
        // Attached only after the state is set, so only later changes reach it.
        viewHolder.checkSwitch.setOnCheckedChangeListener(ItemCheckListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AltVisAdapter.ViewHolder(LayoutInflater.from(parent.context), parent)
}
