package ai.cuddle.event.wrapper

/** Asks [ai.cuddle.service.DeleteTrackboardService] to delete the board of this name. */
data class DeleteTrackboardEvent(val trackboardName: String?)
