/*
 * Clickable text span for an in-app banner: a tap offers a chooser of apps to open the banner's
 * link, and drawing renders the span underlined in white, or in the text_03 colour for PERMANENT
 * banners.
 */
package ai.cuddle

import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.banner.Banner
import ai.cuddle.sift.R
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat

class AbstractMainActivityOnCreateClosure28x1x1(private val banner: Banner, private val activity: AbstractMainActivity) :
    ClickableSpan() {
    override fun onClick(textView: View) {
        // ACTION_VIEW on the parsed banner link lets any app that handles the URI respond.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(banner.link))
        // NEW_TASK starts the chosen app in its own task.
        browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            // The chooser asks each time instead of using a default handler.
            val chooser = Intent.createChooser(browserIntent, "Open with")
            activity.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            LoggerUtility.logInfo("InApp Banner", "Activity Not found")
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base styling runs first, so the colour and underline set here win.
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.color = Color.WHITE
        // PERMANENT banners override the white set just above.
        if (banner.bannerType != null && banner.bannerType == "PERMANENT") {
            ds.color = ContextCompat.getColor(
                AskApplication.context,
                R.color.text_03
            )
        }
    }
}
