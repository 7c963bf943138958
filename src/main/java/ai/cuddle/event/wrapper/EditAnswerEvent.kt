package ai.cuddle.event.wrapper

import ai.cuddle.models.PillsDomain

/** Hands the answer to edit, and the board it is tracked on, to EditAnswerActivity. */
data class EditAnswerEvent(
    val pillsDomain: PillsDomain,
    val trackboardName: String?,
    val trackboardID: String?
)
