/*
 * Provides Compose UI pieces: a row of small dots that marks one selected position, and an alert
 * dialog that shows itself until a button or a dismiss request hides it. The dialog keeps its own
 * visibility flag, so callers only supply texts, a colour resource id and the two callbacks.
 * DoubleChoiceAlertView builds nothing itself and only passes its arguments to SimpleAlertDialog,
 * crossing them so that its dismiss label and action fill the positive slot.
 */
package ai.cuddle.common.composable

import ai.cuddle.sift.R
import ai.cuddle.utils.resources.CruxStyles
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

object CommonComposable {

    @Composable
    fun DotsIndicator(
        count: Int,
        selectedIndex: Int,
        selectedColor: Color,
        unselectedColor: Color
    ) {
        // Each index becomes a 5dp circle: selectedColor if it equals selectedIndex, otherwise
        // unselectedColor. A selectedIndex outside 0 until count leaves every dot unselected, and
        // count 0 draws nothing.
        LazyRow(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(Alignment.CenterVertically),
        ) {
            items(count) { index ->
                if (index == selectedIndex) {
                    Box(
                        modifier = Modifier
                            .size(5.dp)
                            .clip(CircleShape)
                            .background(selectedColor)
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .size(5.dp)
                            .clip(CircleShape)
                            .background(unselectedColor)
                    )
                }

                // Adds a gap after every dot except the last, so count 3 yields two gaps and no
                // trailing space. The 2dp horizontal padding on an empty Spacer makes each gap 4dp
                // wide.
                if (index != count - 1) {
                    Spacer(modifier = Modifier.padding(horizontal = 2.dp))
                }
            }
        }
    }

    @Composable
    fun SimpleAlertDialog(
        titleText: String,
        messageText: String,
        positiveButtonText: String,
        negativeButtonText: String,
        textColor: Int,
        positiveButtonCallback: () -> Unit,
        negativeButtonCallback: () -> Unit
    ) {
        // Starts visible and survives recomposition; once set to false, the dialog stays hidden
        // for as long as this call remains in composition.
        val openDialog = remember { mutableStateOf(true) }

        // on below line building a alert dialog.
        if (openDialog.value) {
            // A dismiss request such as a tap outside or back is treated like the negative button:
            // the dialog hides first and then the negative callback runs.
            AlertDialog(onDismissRequest = {
                openDialog.value = false
                negativeButtonCallback()
            }, confirmButton = {
                TextButton(onClick = {
                    positiveButtonCallback()
                    openDialog.value = false
                }) {
                    Text(
                        text = positiveButtonText,
                        style = CruxStyles.bodySemiBold.copy(color = colorResource(textColor))
                    )
                }
            }, dismissButton = {
                TextButton(onClick = {
                    negativeButtonCallback()
                    openDialog.value = false
                }) {
                    Text(
                        text = negativeButtonText,
                        style = CruxStyles.body.copy(color = colorResource(id = R.color.text_04))
                    )
                }
            }, title = {
                Text(
                    text = titleText,
                    style = CruxStyles.bodyLarge.copy(color = colorResource(id = R.color.text_01))
                )
            }, text = {
                Text(text = messageText)
            }
            )
        }
    }

    /**
     * A two-button alert: [onDismissText] (in [confirmTextColor]) runs [onDismissAction]; [onConfirmText],
     * like a tap outside the alert, runs [onConfirmAction].
     */
    @Composable
    fun DoubleChoiceAlertView(
        titleText: String,
        subTitleText: String,
        onDismissText: String,
        onConfirmText: String,
        confirmTextColor: Int,
        onDismissAction: () -> Unit,
        onConfirmAction: () -> Unit
    ) {
        // The label passed as onConfirmText lands on the negative button, so it gets the plain
        // body style and the fixed text_04 colour rather than confirmTextColor.
        SimpleAlertDialog(
            titleText = titleText,
            messageText = subTitleText,
            positiveButtonText = onDismissText,
            negativeButtonText = onConfirmText,
            textColor = confirmTextColor,
            positiveButtonCallback = onDismissAction,
            negativeButtonCallback = onConfirmAction
        )
    }
}
