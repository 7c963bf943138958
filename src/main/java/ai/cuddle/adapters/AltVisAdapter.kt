/*
 * Lists table pivot items, one row each with a label, a switch and a summary of that item's
 * unselected values. The summary for row n comes from the nth unselected entry of the pivot's
 * modified settings. It is cut at about 52 characters, with a +count for the values left out. Each
 * bind clears the switch and attaches a new ItemCheckListener built from this adapter and the row
 * position.
 */
package ai.cuddle.adapters

import ai.cuddle.models.tableSettings.Item
import ai.cuddle.models.tableSettings.TablePivot
import ai.cuddle.sift.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

class AltVisAdapter(
    val items: List<Item>?,
    val tablePivot: TablePivot?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return if (items == null) 0 else items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as ViewHolder
        viewHolder.labelView.setText(if (items?.get(position) == null) null else items!![position].label)
        viewHolder.checkSwitch.isChecked = false
        val valuesView = viewHolder.valuesView
        // Looked up by the same index as the item, so unselected entries must line up with items.
        // Any null along the chain gives an empty summary.
        val currentItemUnSelectedValues: List<String>? =
            tablePivot?.tablePivot?.modified?.unselected?.get(position)?.list
        val displayValues = StringBuffer()
        if (currentItemUnSelectedValues != null) {
            var valuesCount = 0
            val maxChars = 52
            var maxLimitReached = false
            for (item in currentItemUnSelectedValues) {
                if (!maxLimitReached) {
                    // The test adds the next value's length but not its two-character separator.
                    // For example, with values of 40, 8 and 3 characters: 0+40 fits (length 42),
                    // 42+8=50 fits (length 52), and 52+3=55 does not, so the text ends with +1.
                    if (displayValues.length + item.length <= maxChars) {
                        displayValues.append(item).append(",").append(" ")
                        valuesCount++
                    } else {
                        // Once this is set, later values are skipped, so the +count is appended
                        // only once.
                        maxLimitReached = true
                        displayValues.append(
                            StringBuilder().append('+')
                                .append(currentItemUnSelectedValues.size - valuesCount)
                                .toString()
                        )
                    }
                }
            }
        }
        valuesView.text = displayValues.toString()
        viewHolder.checkSwitch
            .setOnCheckedChangeListener(ItemCheckListener(this, position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater, parent)
    }

    class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.alt_vis_item, parent, false)) {
        val labelView: TextView = itemView.findViewById<TextView>(R.id.alt_vis_label)!!
        val checkSwitch: SwitchCompat = itemView.findViewById<SwitchCompat>(R.id.alt_vis_switch)!!
        val valuesView: TextView = itemView.findViewById<TextView>(R.id.alt_vis_values)!!
    }
}
