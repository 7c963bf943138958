package ai.cuddle.event.wrapper

import ai.cuddle.models.chart.Option

/** The option chosen in a multi-measure trend chart's dropdown. */
data class MultiMeasureTrendEvent(
    val dropdown: String?,
    val option: Option,
    val source: String?
)
