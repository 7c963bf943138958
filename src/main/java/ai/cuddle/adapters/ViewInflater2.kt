/*
 * Inflates a layout resource through LayoutInflater; name is unused, and when attachToRoot is true
 * the returned view is the parent.
 */
package ai.cuddle.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object ViewInflater2 {
	@JvmStatic
	fun inflateView(
		context: Context, layoutRes: Int, parent: ViewGroup?, attachToRoot: Boolean,
		name: String
	): View {
		return LayoutInflater.from(context).inflate(
			/* resource = */
			layoutRes,
			/* root = */
			parent,
			/* attachToRoot = */
			attachToRoot )
	}
}
