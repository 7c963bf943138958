/*
 * Appends the pill to the list; the other arguments are never read.
 */
package ai.cuddle.adapters

import ai.cuddle.models.answer.Query

object PillListUtils {
	@JvmStatic
	fun addPill(
		pills: MutableList<Any>, pillsName: String, query: Query, queryName: String, pill: Query
	) {
		pills.add(pill)
	}
}
