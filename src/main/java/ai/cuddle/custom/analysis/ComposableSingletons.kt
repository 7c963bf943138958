/*
 * Holds ready-made composable lambdas for the auto analysis list: two list-item dividers, a
 * load-more label and three black icons. Each lambda is a val inside a nested object. It is
 * therefore created once, when the object is first used, and every caller gets that same instance
 * instead of a new lambda on each composition. Colors and text come from resources only when a
 * lambda runs inside a composition, so they follow the configuration in effect at that time.
 */
package ai.cuddle.custom.analysis

import ai.cuddle.sift.R
import ai.cuddle.utils.resources.CruxStyles
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

object ComposableSingletons {
    // Shared composable lambdas used by the auto analysis list screen.
    object AutoAnalysisListComposeViewKt {
        public val itemDividerLambda: @Composable LazyItemScope.() -> Unit = {
            Divider(
                color = colorResource(R.color.analysis_empty_page_background),
            )
        }

        /**
         * This divider has the same body as itemDividerLambda but is a separate instance, so a
         * reference comparison between the two gives false.
         */
        public val secondItemDividerLambda: @Composable LazyItemScope.() -> Unit = {
            Divider(
                color = colorResource(R.color.analysis_empty_page_background),
            )
        }

        /**
         * The RowScope receiver lets this lambda be passed to slots typed RowScope.() -> Unit,
         * such as the content of a Material Button.
         */
        public val loadMoreButtonLambda: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.GENERAL_LOAD_MORE_CTA),
                style = CruxStyles.mediumText.copy(
                    color = colorResource(R.color.text_03),
                ),
            )
        }

        /**
         * The tint is fixed to Color.Black rather than read from resources, so unlike the dividers
         * and label, all three icons keep that color under any theme.
         */
        public val closeIconLambda: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "",
                tint = Color.Black,
            )
        }

        public val arrowBackIconLambda: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "",
                tint = Color.Black,
            )
        }

        public val searchIconLambda: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = "",
                tint = Color.Black,
            )
        }
    }
}
