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

	override fun apply(s: String): CustomMenuItem {
		return when (kind) {
			0, 1, 2 -> CustomMenuItem(
				PopupMenuUtility.getLabel(
					view.context, s
				), s, PopupMenuUtility.getIcon(view.context, s)
			)
			else -> CustomMenuItem(
				PopupMenuUtility.getLabel(
					view.context, s
				), s, PopupMenuUtility.getIcon(view.context, s)
			)
		}
	}

	override fun onCommitContent(
		inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?
	): Boolean {
		return InputConnectionCompat.a(view, inputContentInfo, flags, opts)
	}
}
