/*
 * Bottom sheet that inflates a fixed help layout and hands clicks on its close button to a
 * DispatchingClickListener bound to this sheet.
 */
package ai.cuddle.fragments

import ai.cuddle.adapters.DispatchingClickListener
import ai.cuddle.sift.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Tells what can be changed on an answer in EditAnswerActivity. */
class EditAnswerHelpBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_edit_answer_help, container, false)
        // The !! makes a layout without closeButton throw here, while the view is being created.
        view.findViewById<View>(R.id.closeButton)!!.setOnClickListener(DispatchingClickListener(this))
        return view
    }
}
