/*
 * Wraps one table-settings Item, which may be null, as an event with a mutable field.
 */
package ai.cuddle.event.wrapper

import ai.cuddle.models.tableSettings.Item

data class SelectedEvent(var item: Item?)
