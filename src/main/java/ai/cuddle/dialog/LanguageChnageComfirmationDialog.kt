/*
 * Builds the language confirmation in the shared DialogConfirmation layout. The title is formatted
 * with the language name, and the buttons get yes and no labels. Positive and negative taps go to
 * LanguageChangeClickListener with codes 0 and 1. language is a plain field, so it must be set
 * before the view is created and is lost on recreation.
 */
package ai.cuddle.dialog

import ai.cuddle.databinding.DialogConfirmationBinding
import ai.cuddle.models.language.Language
import ai.cuddle.sift.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Asks before switching the app to [language]; the app restarts in it. */
class LanguageChnageComfirmationDialog : DialogFragment() {

    lateinit var binding: DialogConfirmationBinding
    var language: Language? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogConfirmationBinding.inflate(inflater, container, false)
        // With no language set, an empty name is formatted into the title.
        binding.titleText.text = getString(R.string.LANGUAGE_CHANGE_CONFIRMATION_TITLE, language?.name ?: "")
        binding.positiveButton.text = getString(R.string.GENERAL_YES_CTA)
        binding.negativeButton.text = getString(R.string.GENERAL_NO_CTA)
        binding.positiveButton.setOnClickListener(LanguageChangeClickListener(this, 0))
        binding.negativeButton.setOnClickListener(LanguageChangeClickListener(this, 1))
        return binding.root
    }
}
