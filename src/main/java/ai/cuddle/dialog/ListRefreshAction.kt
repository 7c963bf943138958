/*
 * Runs as an RxJava completion action that carries a list loaded earlier and applies it to one of
 * two dialogs, chosen by the constructor. Both branches hide the loader first. Then they either
 * hide the label and the list when the list is empty, or give the list to the dialog's adapter,
 * refresh it and show the section. The list is typed List<*> so that one class can serve both
 * dialogs.
 */
package ai.cuddle.dialog

import android.view.View
import io.reactivex.functions.Action

// Shows the loaded list in the dialog, or hides the list section when it is empty.
class ListRefreshAction private constructor(
    val mode: Int,
    val target: Any,
    val items: List<*>
) : Action {
    /**
     * Mode 0 serves AdditionalInformationDialog and mode 1 serves DiagnosticsMoreInfoDialog; mode
     * 1 is reached through the else branch in run().
     */
    constructor(dialog: AdditionalInformationDialog, items: List<*>) : this(0, dialog, items)
    constructor(dialog: DiagnosticsMoreInfoDialog, items: List<*>) : this(1, dialog, items)

    override fun run() {
        when (mode) {
            0 -> {
                val dialog = target as AdditionalInformationDialog
                val result = items

                // The loader is hidden in both outcomes, so an empty result still ends the loading
                // state.
                dialog.binding.loader?.visibility = View.GONE
                if (result.isEmpty()) {
                    dialog.binding.header?.visibility = View.GONE
                    dialog.binding.listContainer?.visibility = View.GONE
                } else {
                    val adapter = dialog.adapter
                    if (adapter != null) {
                        // The cast is unchecked because of type erasure, so elements of another
                        // type are not caught here, only later when the adapter reads them as
                        // AdditionalInfo.
                        @Suppress("UNCHECKED_CAST")
                        adapter.additionalInfos = result as List<ai.cuddle.models.AdditionalInfo>
                    }
                    adapter?.notifyDataSetChanged()

                    dialog.binding.header?.visibility = View.VISIBLE
                    dialog.binding.listContainer?.visibility = View.VISIBLE
                }
            }
            else -> {
                val dialog = target as DiagnosticsMoreInfoDialog
                val result = items

                dialog.binding.loader?.visibility = View.GONE
                // An empty list hides only secondLabel and firstList; the dialog's other views are
                // left as they are.
                if (result.isEmpty()) {
                    dialog.binding.secondLabel?.visibility = View.GONE
                    dialog.binding.firstList?.visibility = View.GONE
                } else {
                    val adapter = dialog.moreInfoAdapter
                    if (adapter != null) {
                        adapter.infos = result
                    }
                    adapter?.notifyDataSetChanged()

                    dialog.binding.secondLabel.visibility = View.VISIBLE
                    dialog.binding.firstList?.visibility = View.VISIBLE
                }
            }
        }
    }
}
