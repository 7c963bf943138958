/*
 * Turns menu keys into CustomMenuItem objects and passes content committed by an input method to a
 * view's receive-content handling, with both tasks using the View given at construction.
 */
package ai.cuddle.adapters

import ai.cuddle.utils.CustomMenuItem
import ai.cuddle.utils.PopupMenuUtility
import android.os.Bundle
import android.view.View
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.annimon.stream.function.Function

class MenuItemFactory : Function<String, CustomMenuItem>, InputConnectionCompat.OnCommitContentListener {
	val view: View
	val kind: Int

	constructor(view: View, kind: Int) {
		this.view = view
		this.kind = kind
	}

	/**
	 * Every kind takes the same path: the icon and label are both looked up from the key through
	 * the view's context.
	 */
	override fun apply(s: String): CustomMenuItem {
		return when (kind) {
			0, 1, 2 -> CustomMenuItem(
				PopupMenuUtility.getIcon(
					view.context, s
				), s, PopupMenuUtility.getLabel(view.context, s)
			)
			else -> CustomMenuItem(
				PopupMenuUtility.getIcon(
					view.context, s
				), s, PopupMenuUtility.getLabel(view.context, s)
			)
		}
	}

	override fun onCommitContent(
		inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?
	): Boolean {
		val clip = android.content.ClipData(inputContentInfo.description, android.content.ClipData.Item(inputContentInfo.contentUri))
		val payload = androidx.core.view.ContentInfoCompat.Builder(clip, androidx.core.view.ContentInfoCompat.SOURCE_INPUT_METHOD).setLinkUri(inputContentInfo.linkUri).setExtras(opts).build()
		// performReceiveContent returns whatever content was not consumed, so any result other
		// than the original payload means at least part of it was taken.
		return androidx.core.view.ViewCompat.performReceiveContent(view, payload) != payload
	}
}
