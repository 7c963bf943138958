package ai.cuddle.data.source

import ai.cuddle.AskApplication
import kotlinx.coroutines.CoroutineScope

// Clears the locally stored tracks and answers when the user logs out.
internal class DefaultCuddleRepositoryClearDatabaseOnLogoutClosure : suspend (CoroutineScope) -> Unit {

    /**
     * Calls run one after another; if one throws, the later ones are skipped.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        AskApplication.repository.clearTracks()
        AskApplication.repository.deleteExpiredAnswers()
        AskApplication.repository.clearAnswers()
    }
}
