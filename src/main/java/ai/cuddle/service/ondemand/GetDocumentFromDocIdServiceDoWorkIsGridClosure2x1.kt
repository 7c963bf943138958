/*
 * Suspend function object that asks the repository whether an answer exists for the given name and
 * answer id; it returns false when the repository is null.
 */
package ai.cuddle.service.ondemand

import ai.cuddle.AskApplication
import kotlinx.coroutines.CoroutineScope

internal class GetDocumentFromDocIdServiceDoWorkIsGridClosure2x1(
    private val name: String,
    private val answerId: String
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        AskApplication.repository?.hasAnswer(name, answerId) ?: false
}
