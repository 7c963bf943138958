/*
 * Inflates the delete layout, shows trackboardName, and sends delete and cancel taps to
 * DeleteTrackboardClickListener with codes 0 and 1. The name is a plain field, not an argument, so
 * it must be set before the view is created and is null after the system recreates the fragment.
 */
package ai.cuddle.dialog

import ai.cuddle.sift.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/** Confirms the deletion of a trackboard; the confirm button starts the delete service. */
class DeleteTrackboardDialog : DialogFragment() {

    var trackboardName: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.delete_trackboard_dialog, container, false)
        // A null name shows empty text.
        view.findViewById<TextView>(R.id.trackboardName).text = trackboardName
        view.findViewById<View>(R.id.deleteButton).setOnClickListener(DeleteTrackboardClickListener(this, 0))
        view.findViewById<View>(R.id.cancelButton).setOnClickListener(DeleteTrackboardClickListener(this, 1))
        return view
    }
}
