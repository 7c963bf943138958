/*
 * A suspend block that, when launched in a coroutine, animates a swipe-to-dismiss state back to
 * its Default, unswiped position.
 */
package ai.cuddle.custom.analysis

import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope

@ExperimentalMaterialApi
internal class AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x7x2x1x1(
    private val dismissState: DismissState
) : suspend (CoroutineScope) -> Unit {

    /**
     * animateTo suspends until the animation finishes or is cancelled; the scope argument is not
     * used.
     */
    override suspend fun invoke(scope: CoroutineScope) { dismissState.animateTo(DismissValue.Default) }

}
