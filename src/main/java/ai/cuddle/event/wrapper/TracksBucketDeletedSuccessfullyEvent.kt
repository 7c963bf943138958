/*
 * Event payload signalling that a tracks bucket was deleted; the data-refresh flag defaults to
 * true.
 */
package ai.cuddle.event.wrapper

data class TracksBucketDeletedSuccessfullyEvent(var isDataRefresh: Boolean = true)
