/*
 * Handles the cancel (kind 0) and search (other) buttons of the BO selection dialog, using
 * dialog.isSearching to switch between a title view and a search view. Cancel leaves search mode
 * and reloads the items, or closes the dialog when it is not searching. Search enters search mode,
 * or filters by the typed text when the dialog is already in it.
 */
package ai.cuddle.dialog

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * cancel/search button
 */
class CuratedAnalysisBOSelectionClickListener(
    private val dialog: CuratedAnalysisBOSelectionDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // While searching, cancel only leaves search mode, so a second tap is needed to
                // close the dialog.
                if (dialog.isSearching) {
                    dialog.isSearching = !dialog.isSearching
                    dialog.binding.searchInput.visibility = View.GONE
                    dialog.binding.searchInput.setText("")
                    dialog.binding.titleText.visibility = View.VISIBLE
                    dialog.reloadItems()
                } else
                    dialog.dismiss()
            }
            else -> {
                if (dialog.isSearching) {
                    // Blank or whitespace-only text leaves the current list as it is.
                    if (dialog.binding.searchInput.text.isNotBlank())
                        dialog.filterItems(dialog.binding.searchInput.text.toString())
                } else {
                    dialog.isSearching = !dialog.isSearching
                    dialog.binding.searchInput.visibility = View.VISIBLE
                    dialog.binding.searchInput.setText("")
                    dialog.binding.titleText.visibility = View.GONE
                    dialog.binding.contentLayout.removeAllViews()

                    // show keyboard
                    val imm =
                        dialog.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(dialog.binding.searchInput, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }
}
