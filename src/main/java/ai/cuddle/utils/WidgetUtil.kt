/*
 * Turns an answer's JSON into a chart view. The type string picks one of twelve rendering
 * strategies, and render copies the JSON texts, width, alert flag, autoscale flag and the app's
 * theme tokens into a RenderParameters for that strategy. The two public constructors take these
 * values from an alert wrapper or a tracks item. The companion also tells callers which types can
 * be drawn and which can zoom, using the same upper-cased keys.
 */
package ai.cuddle.utils

import ai.cuddle.AskApplication
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.alert.AlertWraper
import ai.cuddle.models.tracks.Tracks
import ai.cuddle.widget.RenderParameters
import ai.cuddle.widget.strategy.AbstractRenderingStrategy
import ai.cuddle.widget.strategy.AchievementRingRenderingStrategy
import ai.cuddle.widget.strategy.ColumnRenderingStrategy
import ai.cuddle.widget.strategy.DriverRenderingStrategy
import ai.cuddle.widget.strategy.HorizontalBarRenderingStrategy
import ai.cuddle.widget.strategy.ListRenderingStrategy
import ai.cuddle.widget.strategy.MultiMeasureTrendRenderingStrategy
import ai.cuddle.widget.strategy.NumberRenderingStrategy
import ai.cuddle.widget.strategy.OutlierRenderingStrategy
import ai.cuddle.widget.strategy.TableRenderingStrategy
import ai.cuddle.widget.strategy.TargetedAgainstBarRenderingStrategy
import ai.cuddle.widget.strategy.TargetedAgainstTrendRenderingStrategy
import ai.cuddle.widget.strategy.TrendRenderingStrategy
import android.content.Context
import android.view.View
import com.google.gson.Gson

/**
 * Builds the view of an answer's chart: picks the rendering strategy for the visualisation type and
 * hands it the answer's data, visualisation and metadata JSON with the render settings.
 */
class WidgetUtil private constructor(
    private val type: String,
    private val dataJson: String?,
    private val visualizationJson: String?,
    private val metadataJson: String?,
    private val vizState: String?,
    private val context: Context,
    private val width: Double,
    private val alert: Boolean,
    private val autoScaleYAxis: Boolean
) {

    /**
     * An alert has no metadata or visualisation state and never autoscales the Y axis, and render
     * also makes its widget view-only.
     */
    constructor(type: String, alertWrapper: AlertWraper, context: Context, width: Double, alert: Boolean) :
        this(type, alertWrapper.answerJson, alertWrapper.visualizationJson, null, null, context, width, alert, false)

    /**
     * Only the tracks' answer, visualisation, metadata, state and autoscale flag reach rendering,
     * together with the width. The trailing flags do not, and alert is false.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        type: String,
        tracks: Tracks,
        context: Context,
        width: Double,
        shouldLoopGif: Boolean = false,
        shouldListenToVisibilityChanges: Boolean = false,
        shouldCenterGifIfLessHeight: Boolean = false,
        supportSwipeRefresh: Boolean = false,
        isFullScreenBoard: Boolean = false,
        isWebViewJSDebggable: Boolean = false,
        isTablet: Boolean = false
    ) : this(
        type, tracks.answerJson, tracks.visualizationJson, tracks.visualizationMetadataJson, tracks.vizState,
        context, width, false, tracks.autoScaleYAxis
    )

    /**
     * Gives the same result as render.
     */
    fun buildWidget(): View? = render()

    /**
     * Returns null in two cases: the type has no strategy, or the strategy throws while creating
     * its view, which is logged with the type and the message. Callers must handle null in both
     * cases.
     */
    fun render(): View? {
        val parameters = RenderParameters()
        parameters.alert = alert
        parameters.width = width
        parameters.widgetKey = type
        parameters.queryText = dataJson
        parameters.sourceName = visualizationJson
        parameters.resultMetadata = metadataJson
        parameters.vizState = vizState
        parameters.autoScaleYAxis = autoScaleYAxis
        // Alert widgets are both flagged as alerts and view-only.
        parameters.viewOnly = alert
        // The theme tokens are serialised anew with Gson on each render.
        parameters.theme = Gson().toJson(AskApplication.getTokens2())
        val strategy = strategyFor(type, parameters) ?: return null
        return try {
            strategy.createView(context)
        } catch (e: Exception) {
            LoggerUtility.logWarning("WidgetUtil", "Could not render $type: ${e.message}")
            null
        }
    }

    companion object {
        /**
         * A subset of supportedTypes. Keys are compared after upper-casing, so "trend" and "Trend"
         * both zoom.
         */
        private val zoomableTypes = setOf("TREND", "MULTI_MEASURE_TREND", "TARGETED_AGAINST_TREND", "OUTLIER")
        /**
         * Holds exactly the keys that strategyFor maps, so isSupportedType is true just when
         * render would find a strategy. The two must be kept in step.
         */
        private val supportedTypes = setOf(
            "TREND", "MULTI_MEASURE_TREND", "TARGETED_AGAINST_TREND", "TARGETED_AGAINST_BAR", "ACHIEVEMENT_RING",
            "BAR", "COLUMN", "LIST", "TABLE", "NUMBER", "OUTLIER", "DRIVER"
        )

        /**
         * Case-insensitive lookup: "column" gives ColumnRenderingStrategy, while "BAR" gives the
         * horizontal bar strategy. A null or unknown type gives null.
         */
        private fun strategyFor(type: String?, parameters: RenderParameters): AbstractRenderingStrategy? =
            when (type?.uppercase()) {
                "TREND" -> TrendRenderingStrategy(parameters)
                "MULTI_MEASURE_TREND" -> MultiMeasureTrendRenderingStrategy(parameters)
                "TARGETED_AGAINST_TREND" -> TargetedAgainstTrendRenderingStrategy(parameters)
                "TARGETED_AGAINST_BAR" -> TargetedAgainstBarRenderingStrategy(parameters)
                "ACHIEVEMENT_RING" -> AchievementRingRenderingStrategy(parameters)
                "BAR" -> HorizontalBarRenderingStrategy(parameters)
                "COLUMN" -> ColumnRenderingStrategy(parameters)
                "LIST" -> ListRenderingStrategy(parameters)
                "TABLE" -> TableRenderingStrategy(parameters)
                "NUMBER" -> NumberRenderingStrategy(parameters)
                "OUTLIER" -> OutlierRenderingStrategy(parameters)
                "DRIVER" -> DriverRenderingStrategy(parameters)
                else -> null
            }

        /** Whether an answer of this visualisation type can be drawn. */
        @JvmStatic
        fun isSupportedType(type: String?): Boolean = type != null && type.uppercase() in supportedTypes

        /** Charts that zoom take two-finger gestures away from the scrolling parent. */
        @JvmStatic
        fun shouldDisallowIntercept(key: String?): Boolean = supportsZoom(key)

        /**
         * Null gives false, and "outlier" gives true through the upper-cased lookup.
         */
        @JvmStatic
        fun supportsZoom(widgetKey: String?): Boolean = widgetKey != null && widgetKey.uppercase() in zoomableTypes
    }
}
