package ai.cuddle.event.wrapper

/** A web widget asks its screen ([source]) to show a bottom sheet with [title] and [content]. */
data class ShowBottomSheetFromWidget(val source: String?, val title: String?, val content: String?)
