package ai.cuddle.dialog

import ai.cuddle.sift.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * A confirmation dialog: title, message and two buttons, read from the arguments
 * "title", "message", "positive_button" and "negative_button". Re-created by the system, it has no actions: its
 * buttons only close it.
 */
class WarningDialog(
    val confirmListener: WarningAction = WarningAction {},
    val cancelListener: WarningAction = WarningAction {}
) : DialogFragment() {

    fun interface WarningAction {
        fun onAction()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_warning, container, false)
        val args = arguments
        view.findViewById<TextView>(R.id.titleText)!!.text = args?.getString("title") ?: ""
        view.findViewById<TextView>(R.id.messageText)!!.text = args?.getString("message") ?: ""
        view.findViewById<Button>(R.id.positiveButton)!!.apply {
            text = args?.getString("positive_button") ?: ""
            setOnClickListener(WarningDialogClickListener(this@WarningDialog, 0))
        }
        view.findViewById<Button>(R.id.negativeButton)!!.apply {
            text = args?.getString("negative_button") ?: ""
            setOnClickListener(WarningDialogClickListener(this@WarningDialog, 1))
        }
        return view
    }
}
