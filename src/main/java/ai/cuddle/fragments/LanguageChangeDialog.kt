/*
 * Dialog that builds the language list from two parallel string arrays and gives it, along with
 * currentLanguage, to LanguageChangeAdapter. Any selection closes the list. A language whose name
 * differs from currentLanguage opens a confirmation dialog, which carries that language, in the
 * same fragment manager.
 */
package ai.cuddle.fragments

import ai.cuddle.adapters.LanguageChangeAdapter
import ai.cuddle.databinding.DialogProjectChangeBinding
import ai.cuddle.dialog.LanguageChnageComfirmationDialog
import ai.cuddle.models.language.Language
import ai.cuddle.sift.R
import ai.cuddle.utils.showDialogSafely
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

/** Lists the app's languages; choosing another one asks to confirm the switch. */
class LanguageChangeDialog : DialogFragment() {

    lateinit var binding: DialogProjectChangeBinding
    /**
     * Compared with the chosen Language's name, not its id; null never matches, so every choice
     * then asks for confirmation.
     */
    var currentLanguage: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogProjectChangeBinding.inflate(inflater, container, false)
        binding.titleText.text = getString(R.string.ACCOUNT_SCREEN_LANGUAGE_CHANGE_TITLE)
        binding.projectsList.layoutManager = LinearLayoutManager(context)
        val ids = resources.getStringArray(R.array.language_ids)
        val names = resources.getStringArray(R.array.language_names)
        // ids and names are paired by index, so names must have at least as many entries as ids or
        // this throws.
        val languages = ids.indices.map { Language(ids[it], names[it]) }
        binding.projectsList.adapter = LanguageChangeAdapter(languages, currentLanguage, context) { onLanguageSelected(it) }
        return binding.root
    }

    private fun onLanguageSelected(language: Language) {
        dismiss()
        // dismiss comes first, so choosing the current language still closes the list, just
        // without confirmation.
        if (language.name == currentLanguage) return
        val confirmation = LanguageChnageComfirmationDialog()
        confirmation.language = language
        confirmation.setStyle(STYLE_NO_TITLE, R.style.MyAppDialog)
        // Shown through the parent fragment manager, so the confirmation does not depend on this
        // dialog, which is being dismissed.
        confirmation.showDialogSafely(parentFragmentManager, "LANGUAGE_CHANGE_CONFIRMATION")
    }
}
