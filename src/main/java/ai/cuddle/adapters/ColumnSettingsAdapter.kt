/*
 * Shows five column actions as plain text rows built in code rather than inflated from a layout. A
 * row's position indexes labels and is passed with the adapter to ActionClickListener, so that
 * index is the only link between a row and its action.
 */
package ai.cuddle.adapters

import ai.cuddle.models.tableSettings.columnSettings.ColumnSettings
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

/**
 * The options of a table column's settings sheet: search its values, sort ascending, sort
 * descending, pivot on it, reset it. A tap goes through [ActionClickListener].
 */
class ColumnSettingsAdapter(val column: ColumnSettings, val dialog: DialogFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Order matters: position 0 is search, 1 ascending, 2 descending, 3 pivot and 4 reset, and
     * click handling receives only the index.
     */
    private val labels = intArrayOf(
        R.string.COLUMN_SETTINGS_SEARCH,
        R.string.COLUMN_SETTINGS_SORT_ASCENDING,
        R.string.COLUMN_SETTINGS_SORT_DESCENDING,
        R.string.COLUMN_SETTINGS_PIVOT,
        R.string.COLUMN_SETTINGS_RESET
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(parent.context)
        // Each row gets 12 dp of padding on every side.
        val padding = Utility.dpToPx(12)
        text.setPadding(padding, padding, padding, padding)
        return object : RecyclerView.ViewHolder(text) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = holder.itemView as TextView
        text.setText(labels[position])
        // Only the search row can be disabled, and only when search.disabled is exactly true; a
        // null search or a null flag leaves it enabled.
        text.isEnabled = position != 0 || column.search?.disabled != true
        text.setOnClickListener(ActionClickListener(position, this))
    }

    override fun getItemCount(): Int = labels.size
}
