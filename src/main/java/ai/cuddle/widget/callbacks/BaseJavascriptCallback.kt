package ai.cuddle.widget.callbacks

import ai.cuddle.event.wrapper.AnalysisBackPressEvent
import ai.cuddle.event.wrapper.AutoAnalysisDropdownClick
import ai.cuddle.event.wrapper.ChartDropdownClickEvent
import ai.cuddle.event.wrapper.ShowBottomSheetFromWidget
import ai.cuddle.models.ClickthroughRequest
import ai.cuddle.models.answer.Query
import ai.cuddle.models.chart.MultiMeasureCallback
import ai.cuddle.models.meta.LogDrill
import ai.cuddle.models.tableSettings.columnSettings.ColumnSettings
import ai.cuddle.utils.LogMetaHelper
import ai.cuddle.utils.Utility
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

/**
 * The `cuddleV2` bridge a chart or analysis page gets: it knows the question behind the page and the
 * screen that shows it, and hands the page's taps to that screen on the event bus.
 */
open class BaseJavascriptCallback @JvmOverloads constructor(
    val query: Query?,
    val source: String?,
    val callback: Any? = null
) {

    /** A value of the chart was tapped: its row (column label to cell), to drill down to. */
    @JavascriptInterface
    fun clickthrough(row: String) {
        @Suppress("UNCHECKED_CAST")
        val data = Utility.getObjectMapper().readValue(row, Map::class.java) as Map<String, Any?>
        EventBus.getDefault().post(ClickthroughRequest(query, data, LogMetaHelper.getLogMeta(source, LogDrill.CLICKTHROUGH)))
    }

    /** The measure dropdown of a multi-measure trend was tapped: `{dropdown, title, options}`. */
    @JavascriptInterface
    fun multiMeasureDropdownClicked(dropdown: String) {
        val multiMeasureCallback = Utility.getObjectMapper().readValue(dropdown, MultiMeasureCallback::class.java)
        multiMeasureCallback.source = source
        EventBus.getDefault().post(multiMeasureCallback)
    }

    /** A column of the table was tapped for its settings: `{column, sort, search}` as the table holds them. */
    @JavascriptInterface
    fun columnSettingsClicked(settings: String) {
        EventBus.getDefault().post(Gson().fromJson(settings, ColumnSettings::class.java))
    }

    /** The analysis page's period dropdown was tapped: its periods, as a JSON array of sections. */
    @JavascriptInterface
    fun autoAnalysisDropdownClicked(periods: String) {
        EventBus.getDefault().post(AutoAnalysisDropdownClick(source.orEmpty(), periods))
    }

    /** The analysis page's section dropdown was tapped: its sections, as a JSON array. */
    @JavascriptInterface
    fun chartDropdownClicked(sections: String) {
        EventBus.getDefault().post(ChartDropdownClickEvent(source.orEmpty(), sections))
    }

    /** The analysis page's back was tapped: the screen leaves the page. */
    @JavascriptInterface
    fun analysisBackPressed() {
        EventBus.getDefault().post(AnalysisBackPressEvent(source.orEmpty()))
    }

    /** The page asks for a bottom sheet with [title] and [content] (an analysis' details). */
    @JavascriptInterface
    fun showBottomSheet(title: String?, content: String?) {
        EventBus.getDefault().post(ShowBottomSheetFromWidget(source, title, content))
    }
}
