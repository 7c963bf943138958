/*
 * Shows a bottom sheet with a title and body text taken from the fragment arguments. onCreate
 * applies the sheet theme and reads the two strings, and onCreateView inflates the binding.
 * onViewCreated fills both text views and routes clicks on the action button layout through a
 * DispatchingClickListener.
 */
package ai.cuddle.fragments

import ai.cuddle.adapters.DispatchingClickListener
import ai.cuddle.databinding.FragmentAnalysisDetailBottomSheetBinding
import ai.cuddle.sift.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AnalysisDetailBottomSheet : BottomSheetDialogFragment() {
    companion object

    private lateinit var binding: FragmentAnalysisDetailBottomSheetBinding
    var title: String? = null
    var bodyText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        // Reads the "title" and "text" keys; if there are no arguments or a key is absent, the
        // field stays null.
        arguments?.let {
            title = it.getString("title")
            bodyText = it.getString("text")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bind the layout using View Binding
        binding =
            FragmentAnalysisDetailBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // TextView.setText treats null as empty, so missing arguments leave the text blank.
        binding.descriptionText.setText(bodyText)
        binding.titleText.setText(title)

        binding.actionButtonLayout.setOnClickListener(DispatchingClickListener(this))
    }
}
