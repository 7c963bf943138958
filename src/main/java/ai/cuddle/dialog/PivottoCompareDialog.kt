/*
 * Fills two text views from the pivot set before showing, one label per line, and closes on the
 * button.
 */
package ai.cuddle.dialog

import ai.cuddle.models.tableSettings.TablePivot
import ai.cuddle.sift.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/** Shows a table's pivot as the answer had it and as it is now, side by side. */
class PivottoCompareDialog : DialogFragment() {

    var pivot: TablePivot? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_pivot_compare, container, false)
        // pivot must be set before the view is created. If it, or anything on the way down to a
        // selected list, is null, the matching text is left empty. Labels A and B become "A\nB".
        val settings = pivot?.tablePivot
        view.findViewById<TextView>(R.id.originalText)!!.text =
            settings?.original?.selected?.joinToString("\n") { it.label } ?: ""
        view.findViewById<TextView>(R.id.modifiedText)!!.text =
            settings?.modified?.selected?.joinToString("\n") { it.label } ?: ""
        view.findViewById<View>(R.id.closeButton)!!.setOnClickListener { dismiss() }
        return view
    }
}
