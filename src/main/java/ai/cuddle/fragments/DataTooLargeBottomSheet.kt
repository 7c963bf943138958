/*
 * Bottom sheet that shows the string argument "message" and hands clicks on its action button area
 * to a DispatchingClickListener bound to this sheet.
 */
package ai.cuddle.fragments

import ai.cuddle.adapters.DispatchingClickListener
import ai.cuddle.databinding.FragmentDataTooLargeBottomsheetBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Tells that an answer's data is too large to be shown whole (argument "message"). */
class DataTooLargeBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDataTooLargeBottomsheetBinding.inflate(inflater, container, false)
        // Missing arguments or a missing key give empty text rather than null.
        binding.messageText.text = arguments?.getString("message") ?: ""
        binding.actionButtonLayout.setOnClickListener(DispatchingClickListener(this))
        return binding.root
    }
}
