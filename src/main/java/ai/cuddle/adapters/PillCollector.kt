/*
 * Collects pills into a shared list, with kind choosing which type each element is cast to.
 */
package ai.cuddle.adapters

import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.visualization.PreferredType
import ai.cuddle.models.query.interpretation.elements.measure.MeasureElement
import com.annimon.stream.function.Consumer
import com.annimon.stream.function.IndexedConsumer

class PillCollector(
	val pills: MutableList<Any>, val kind: Int
) : Consumer<Any>, IndexedConsumer<Any> {
	/**
	 * The index is ignored, and both branches append the Query unchanged.
	 */
	override fun accept(index: Int, o: Any) {
		when (kind) {
			17, 19 -> PillListUtils.addPill(pills, "\$mapOfPills", o as Query, "query", o)
			else -> PillListUtils.addPill(pills, "\$otherPills", o as Query, "query", o)
		}
	}

	/**
	 * Kinds 17 to 20, and any outside 0 to 28, are cast to MeasureElement; an element of another
	 * type throws ClassCastException.
	 */
	override fun accept(o: Any) {
		when (kind) {
			in 0..4 -> (o as PreferredType).type?.let { pills.add(it) }
			in 5..16, in 21..28 -> pills.add(o as Query)
			else -> pills.add(o as MeasureElement)
		}
	}
}
