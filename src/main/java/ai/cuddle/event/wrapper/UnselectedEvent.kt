/*
 * Event payload carrying the table-settings item that was unselected, which may be null.
 */
package ai.cuddle.event.wrapper

import ai.cuddle.models.tableSettings.Item

data class UnselectedEvent(var item: Item?)
