/*
 * Maps each trackboard to its id, using an empty string when the id is null.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.models.user.info.Trackboard

internal object MainViewModelRefreshTheHomeScreenIdArrayClosure2 : Function1<Trackboard, String> {
    override fun invoke(trackboard: Trackboard): String = trackboard.id ?: ""
}
