/*
 * Draws the background shown behind a row while it is swiped away: a full-size box whose colour
 * and close-icon scale animate according to where the DismissState is heading. Both animations
 * follow targetValue, not the current offset, so they switch as soon as the swipe crosses its
 * threshold and then animate smoothly from there. The icon sits at the end edge, inside 20dp of
 * horizontal padding.
 */
package ai.cuddle.custom.analysis

import ai.cuddle.sift.R
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.dp

@ExperimentalMaterialApi
internal class AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x7x2x3(private val dismissState: DismissState) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // The box is light grey while the row would settle back to Default and red for any
        // dismissed target.
        val color by animateColorAsState(
            when (dismissState.targetValue) {
                DismissValue.Default -> Color.LightGray
                else -> Color.Red
            }
        )
        val alignment = Alignment.CenterEnd
        // The icon grows from 75% to full size once a dismissal is targeted, and shrinks back if
        // the swipe falls short of the threshold.
        val scale by animateFloatAsState(
            if (dismissState.targetValue == DismissValue.Default) 0.75f else 1f
        )
        Box(
            Modifier
                .fillMaxSize()
                .background(color)
                .padding(horizontal = 20.dp),
            contentAlignment = alignment
        ){
            val icon = ImageBitmap.imageResource(R.drawable.ic_close)
            Icon(
                bitmap = icon,
                contentDescription = "Delete Icon",
                modifier = Modifier.scale(scale)
            )
        }
    }

}
