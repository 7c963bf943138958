/*
 * Lowercases text in the default locale; null gives the string "null".
 */
package ai.cuddle

import java.util.Locale

internal object AbstractMainActivityOnCreateClosure25x5 : (String?) -> String {
    override fun invoke(it: String?): String =
        it?.lowercase(Locale.getDefault()).toString()
}
