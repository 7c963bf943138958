package ai.cuddle.utils

import android.graphics.drawable.Drawable

/** One row of a card's options menu: icon, option text, optional subtitle, badge, tint colour and action text. */
class CustomMenuItem @JvmOverloads constructor(
    val icon: Drawable?,
    val value: String?,
    val label: String? = null,
    val badge: Drawable? = null,
    val color: Int = 0,
    val actionText: String? = null
) {
    constructor(icon: Drawable?, value: String?, color: Int) : this(icon, value, null, null, color)

    constructor(icon: Drawable?, value: String?, label: String?, color: Int, actionText: String?) :
        this(icon, value, label, null, color, actionText)
}
