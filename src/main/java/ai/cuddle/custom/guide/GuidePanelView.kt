/*
 * Inflates guides_panel into this LinearLayout and fills its guidesListView from a list of Guides
 * on each render call. Each guide becomes a GuideItem. Guides with a name, a lastModified time and
 * a url are bound with an alternating icon, a formatted date and a click action. The click action
 * sends an analytics event and asks the system to open the url in an app the user picks.
 */
package ai.cuddle.custom.guide

import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.databinding.GuidesPanelBinding
import ai.cuddle.models.configurations.Guides
import ai.cuddle.sift.R
import ai.cuddle.utils.dpToPx
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Date

// Guide panel view class to display a list of guides
class GuidePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private var _binding: GuidesPanelBinding? = null
    private val binding: GuidesPanelBinding get() = _binding!!
    init {
        val layoutGuidePanelView =
            LayoutInflater.from(context).inflate(R.layout.guides_panel, this, false)
        val guidesPanelBinding = GuidesPanelBinding.bind(layoutGuidePanelView)
        _binding = guidesPanelBinding
        addView(binding.root)
    }

    /**
     * The context argument, not the view's own, is used to build items, load icons and start the
     * chooser activity.
     */
    fun render(guideList: List<Guides>, context: Context) {
        // One LayoutParams object is built here and assigned to every item; its 24dp top margin
        // spaces the items apart.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = 24.dpToPx()
        // Clears items from any earlier call, so calling render again replaces the list rather
        // than appending to it.
        binding.guidesListView.removeAllViews()
        guideList.forEachIndexed { index, guide ->
            val guideItem = GuideItem(context)

            // A guide missing any of these three fields is still added below but never bound, so
            // it shows the layout's defaults and has no click action. The same happens if the icon
            // lookup returns null.
            if (guide.name != null && guide.lastModified != null && guide.url != null) {
                // Selects icon according to the index of the guide item
                val guideIcon =
                    ContextCompat.getDrawable(
                        context,
                        if (((index + 1) % 2) == 0) R.drawable.guide_2 else R.drawable.guide_1
                    )


                // Converting date from Long to date for showing on UI
                guideIcon?.let { it ->
                    val name = guide.name
                    // A new formatter per guide with the default locale; "dd MMM yyyy" gives a
                    // two-digit day, abbreviated month and four-digit year. lastModified is read
                    // as milliseconds since the epoch.
                    val sdf = SimpleDateFormat(DateFormat)
                    val date = Date(guide.lastModified)
                    val dateOfGuide = sdf.format(date)
                    // The lambda captures guide and context and runs only when the item is
                    // clicked, not during render.
                    guideItem.bind(name, dateOfGuide, it) {
                        val nameOfGuide = guide.name
                        // resourceType must be non-null by click time, or the !! throws before the
                        // url is opened.
                        AnalyticsHelper.trackMixpanelEvent(
                            "Guides viewed",
                            AnalyticsHelper.pairsToJson(
                                Pair("From", "ASK"),
                                Pair("On", nameOfGuide),
                                Pair("Type", guide.resourceType!!)
                            )
                        )

                        val url = guide.url

                        val pdfWebPath = Uri.parse(url)
                        val pdfIntent = Intent(Intent.ACTION_VIEW, pdfWebPath)
                        // The flag is set on the view intent that the chooser wraps.
                        pdfIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                        try {
                            // The chooser lets the user pick an app for the url. If no activity
                            // can handle it, the exception is caught and logged, and nothing
                            // opens.
                            context.startActivity(Intent.createChooser(pdfIntent, "Open with"))
                        } catch (e: ActivityNotFoundException) {
                            LoggerUtility.logInfo(LOG_NAME, "Activity Not found")
                        }
                    }
                }
            }

            // adding layout params to the guide item view
            guideItem.layoutParams = layoutParams
            binding.guidesListView.addView(guideItem)
        }
    }

    /**
     * DateFormat is the pattern used for every item's date, and LOG_NAME tags the log line written
     * when no activity is found.
     */
    companion object {
        private const val DateFormat = "dd MMM yyyy"
        private const val LOG_NAME = "GuidePanelView"
    }


}
