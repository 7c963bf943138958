/*
 * Handles taps in the language change confirmation dialog. Index 0 applies the dialog's language
 * as the per-app locale, saves the change in preferences, logs analytics and dismisses. Any other
 * index only logs the declined choice and dismisses. Both branches log the same popup event and
 * differ only in the selected option.
 */
package ai.cuddle.dialog

import ai.cuddle.AskApplication
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.utils.Utility
import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

class LanguageChangeClickListener(
    private val dialog: LanguageChnageComfirmationDialog,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            YES -> {
                AnalyticsHelper.trackMixpanelEvent("Language Changed Popup Shown",
                    AnalyticsHelper.pairsToJson(
                        Pair("Option Selected", "yes")
                    )
                )
                val language = dialog.language
                // From API 33 (TIRAMISU) the platform LocaleManager sets the app locales. Older
                // versions go through AppCompatDelegate.setApplicationLocales instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val localeManager = AskApplication.context?.getSystemService(LocaleManager::class.java) as LocaleManager
                    // The id is read as a BCP 47 language tag; for example, forLanguageTag("fr")
                    // gives French.
                    val neededLocaleList = LocaleList(language?.id?.let { Locale.forLanguageTag(it) })
                    localeManager.applicationLocales = neededLocaleList
                } else {
                    val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(language?.id)
                    AppCompatDelegate.setApplicationLocales(appLocale)
                }
                Utility.saveBooleanPreference(AskApplication.context, "LANGUAGE_CHANGE", true)
                Utility.saveStringPreference(AskApplication.context, "LANGUAGE", language?.name)
                // The to-language value falls back to an empty string when the dialog has no
                // language.
                AnalyticsHelper.trackMixpanelEvent("Language Changed", AnalyticsHelper.pairsToJson(Pair("From language", "English"), Pair("To language", language?.name ?: "")))
                dialog.dismiss()
            }

            else -> {
                AnalyticsHelper.trackMixpanelEvent("Language Changed Popup Shown",
                    AnalyticsHelper.pairsToJson(
                        Pair("Option Selected", "no")
                    )
                )
                dialog.dismiss()
            }
        }
    }

    companion object {
        private const val YES = 0
    }
}
