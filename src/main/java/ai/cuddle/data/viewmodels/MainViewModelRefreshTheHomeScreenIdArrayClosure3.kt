/*
 * Maps a trackboard to its id, or an empty string for a null id.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.models.user.info.Trackboard

internal object MainViewModelRefreshTheHomeScreenIdArrayClosure3 : Function1<Trackboard, String> {
    override fun invoke(it: Trackboard): String = it.id ?: ""
}
