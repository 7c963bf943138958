/*
 * Event payload requesting a web view height update, tagged with a source string.
 */
package ai.cuddle.event.wrapper

data class UpdateWebViewHeightEvent(var source: String)
