/*
 * Confirms the deletion of nudges described by newInstance arguments: an id string, a list
 * position and an optional day title. A non-null title selects the day variant of the heading.
 * Delete and cancel taps go to DeleteNudgesConfirmationClickListener with codes 0 and 1.
 * dismissDialog records the outcome in deleted before closing. onDestroyView calls onNudgeRemoved
 * with the position only when deleted is false.
 */
package ai.cuddle.dialog

import ai.cuddle.databinding.DialogDeleteNudgesConfirmationBinding
import ai.cuddle.sift.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Asks before deleting one nudge, or all the nudges of a day, and shows the deletion running. */
class DeleteNudgesConfirmationDialog : DialogFragment() {

    lateinit var binding: DialogDeleteNudgesConfirmationBinding
    var callback: IDeleteNudgesCallback? = null
    var nudgeId: String? = null
    /**
     * -1 means no position was given.
     */
    var position: Int = -1
    var title: String? = null
    private var deleted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nudgeId = arguments?.getString(ARG_IDS)
        // getInt falls back to -1 for a missing key, and the elvis covers a null arguments bundle.
        position = arguments?.getInt(ARG_POSITION, -1) ?: -1
        title = arguments?.getString(ARG_TITLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDeleteNudgesConfirmationBinding.inflate(inflater, container, false)
        // For example, the title "Monday" is formatted into the day heading; with no title, the
        // single-nudge heading is used.
        binding.titleText.text = if (title != null) {
            getString(R.string.NUDGES_SCREEN_DELETE_DAY_TITLE, title)
        } else {
            getString(R.string.NUDGES_SCREEN_DELETE_TITLE)
        }
        binding.deleteButton.setOnClickListener(DeleteNudgesConfirmationClickListener(this, 0))
        binding.cancelButton.setOnClickListener(DeleteNudgesConfirmationClickListener(this, 1))
        return binding.root
    }

    /** Closes the dialog; [deleted] tells whether the nudges went. */
    fun dismissDialog(deleted: Boolean) {
        this.deleted = deleted
        // When the fragment is not added this does nothing; dismissing with state loss allowed
        // avoids an IllegalStateException after state has been saved.
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        // This runs on every view teardown not preceded by dismissDialog(true), including cancel,
        // back and recreation, and it calls the callback before the super call.
        if (!deleted) callback?.onNudgeRemoved(position)
        super.onDestroyView()
    }

    companion object {
        private const val ARG_IDS = "NUDGE_IDS"
        private const val ARG_POSITION = "POSITION"
        private const val ARG_TITLE = "TITLE"

        /**
         * The ids travel as a single string, whether the dialog covers one nudge or a whole day.
         */
        fun newInstance(ids: String, position: Int, title: String?): DeleteNudgesConfirmationDialog {
            val dialog = DeleteNudgesConfirmationDialog()
            dialog.arguments = Bundle().apply {
                putString(ARG_IDS, ids)
                putInt(ARG_POSITION, position)
                putString(ARG_TITLE, title)
            }
            return dialog
        }
    }
}
