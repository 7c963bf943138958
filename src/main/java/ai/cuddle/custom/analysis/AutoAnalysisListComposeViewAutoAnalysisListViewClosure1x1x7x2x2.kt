/*
 * Supplies the dismiss threshold for each swipe direction of a swipe-to-dismiss element.
 */
package ai.cuddle.custom.analysis

import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig
import kotlin.Function1

@ExperimentalMaterialApi
internal object AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x7x2x2: Function1<DismissDirection, ThresholdConfig> {

    /**
     * An EndToStart swipe needs 10% of the distance to count and any other direction only 5%; on a
     * 400px-wide row, that is 40px versus 20px.
     */
    override fun invoke(direction: DismissDirection): ThresholdConfig = FractionalThreshold(if (direction == DismissDirection.EndToStart) 0.1f else 0.05f)

}
