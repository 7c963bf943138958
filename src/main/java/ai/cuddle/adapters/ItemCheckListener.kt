/*
 * Connects a checkbox in an adapter row to the default EventBus: each instance keeps its adapter
 * and row position, and on a check change posts an event carrying that row's item, or null when
 * the adapter has no items.
 */
package ai.cuddle.adapters

import ai.cuddle.event.wrapper.SelectedEvent
import ai.cuddle.event.wrapper.UnselectedEvent
import android.widget.CompoundButton
import org.greenrobot.eventbus.EventBus

class ItemCheckListener : CompoundButton.OnCheckedChangeListener {
	val adapter: Any
	val position: Int
	/**
	 * Set by the constructor, 0 for AltVisAdapter and 1 for PivotedColAdapter; onCheckedChanged
	 * uses it to cast adapter back.
	 */
	val kind: Int

	constructor(adapter: AltVisAdapter, position: Int) {
		this.adapter = adapter
		this.position = position
		kind = 0
	}

	constructor(adapter: PivotedColAdapter, position: Int) {
		this.adapter = adapter
		this.position = position
		kind = 1
	}

	override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
		when (kind) {
			0 -> {
				val owner = adapter as AltVisAdapter
				if (isChecked) {
					val items = owner.items
					EventBus.getDefault().post(UnselectedEvent(items?.get(position)))
				}
			}
			else -> {
				val owner = adapter as PivotedColAdapter
				if (!isChecked) {
					val items = owner.items
					EventBus.getDefault().post(SelectedEvent(items?.get(position)))
				}
			}
		}
	}
}
