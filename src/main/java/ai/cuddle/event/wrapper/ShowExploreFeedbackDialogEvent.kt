package ai.cuddle.event.wrapper

import ai.cuddle.models.answer.explore.UserContextRelationVO
import android.graphics.Bitmap

/** Asks the screen to show the explore feedback dialog over the captured card at its place on screen. */
data class ShowExploreFeedbackDialogEvent(
    val bitmap: Bitmap,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val relationVO: UserContextRelationVO,
    val groupName: String?
)
