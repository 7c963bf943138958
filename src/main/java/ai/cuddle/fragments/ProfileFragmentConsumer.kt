/*
 * Applies profile data from reactive streams to ProfileFragment, branching on the mode given at
 * construction. Mode 0 takes a nullable UserProjects. If no display name is saved yet under either
 * the plain or the prefixed key, it stores the first project's name, id and organization details
 * as defaults and then tells the fragment. Any other mode takes TimezoneSettings and shows the
 * label of the selected timezone in the seventh profile row.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.models.TimezoneSettings
import ai.cuddle.models.user.info.UserProjects
import ai.cuddle.utils.Utility
import android.preference.PreferenceManager
import io.reactivex.functions.Consumer

class ProfileFragmentConsumer(private val fragment: ProfileFragment, private val mode: Int) : Consumer<Any> {
    override fun accept(consumer: Any) {
        when (mode) {
            0 -> {
                when (val data = consumer as UserProjects?) {
                    else -> {
                        // AskApplication.context is preferred for preferences, with the fragment
                        // context as a fallback.
                        val sharedPreferencesValue = PreferenceManager.getDefaultSharedPreferences(AskApplication.context
                                ?: fragment.context)

                        // Defaults are written only once: if either form of the key already
                        // exists, or the data is null or has no projects, nothing is saved.
                        when {
                            !sharedPreferencesValue.contains("PROJECT_DISPLAY_NAME") && !sharedPreferencesValue.contains(Utility.preferenceKey("PROJECT_DISPLAY_NAME")) && data != null && (data.projects?.size
                                    ?: 0) > 0 -> {
                                // All four saved values come from the first project in the list.
                                Utility.savePreference(AskApplication.context
                                        ?: fragment.context, "PROJECT_DISPLAY_NAME", data.projects?.get(0)?.name)

                                Utility.savePreference(AskApplication.context
                                        ?: fragment.context, "PROJECT_NAME", data.projects?.get(0)?.id)

                                Utility.savePreference(AskApplication.context
                                        ?: fragment.context, "ORGANIZATION_NAME", data.projects?.get(0)?.organizationName)

                                Utility.savePreference(AskApplication.context
                                        ?: fragment.context, "ORGANIZATION_ID", "${data.projects?.get(0)?.organizationId}")

                                // This is called only after all four preferences have been
                                // written.
                                fragment.onDefaultProjectSaved()
                            }
                        }
                    }
                }
            }

            else -> {
                val data = consumer as TimezoneSettings
                // The selected value must be a key in options; otherwise the row keeps its current
                // text.
                if (data.value != null && data.options != null && data.options?.containsKey(data.value!!) == true) {
                    val seventhRowText = fragment.binding.seventhRowText
                    if (seventhRowText != null) {
                        // The shown label drops its first character, because substring(1, length)
                        // turns "abc" into "bc".
                        val timezone = data.options?.get(data.value!!) as String?
                        seventhRowText.text = timezone?.substring(1, (data.options?.get(data.value!!) as String?)?.length!!)
                    }
                }
            }
        }
    }
}
