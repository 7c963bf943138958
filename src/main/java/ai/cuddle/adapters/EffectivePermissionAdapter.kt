/*
 * Lists permissions in two-line rows built in code, a name and a details line. Only the row whose
 * position equals selectedPosition shows its details, and each row's click goes to
 * ActionClickListener with the adapter and position.
 */
package ai.cuddle.adapters

import ai.cuddle.models.auth.permission.EffectivePermission
import ai.cuddle.utils.Utility
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The user's permissions by name; a tap opens one to show its description and measures. */
class EffectivePermissionAdapter(val permissions: List<EffectivePermission>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 matches no row, so all rows start collapsed.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.VERTICAL
        val padding = Utility.dpToPx(12)
        row.setPadding(padding, padding, padding, padding)
        // Child order is fixed: binding reads child 0 as the name and child 1 as the details.
        row.addView(TextView(parent.context))
        row.addView(TextView(parent.context))
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val permission = permissions[position]
        val row = holder.itemView as LinearLayout
        (row.getChildAt(0) as TextView).text = permission.name
        val details = row.getChildAt(1) as TextView
        // An empty measures list joins to "" and becomes null, so listOfNotNull drops it:
        // description "D" with measures a and b gives "D\na, b", while no description and no
        // measures give empty text.
        details.text = listOfNotNull(permission.description, permission.measures?.joinToString(", ")?.ifEmpty { null })
            .joinToString("\n")
        details.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
        row.setOnClickListener(ActionClickListener(this, position))
    }

    override fun getItemCount(): Int = permissions.size
}
