package ai.cuddle.models.autoAnalysis

import ai.cuddle.models.query.Error

/**
 * @property label Label to display.
 * @property value Value of the section.
 * @property disabled Whether the section is disabled.
 * @property selected Whether the section is selected.
 * @property subLabel Sub-label to display.
 * @property errors Errors for the section.
 */
data class AutoAnalysisSections(
    val label: String? = null,
    val value: String? = null,
    var selected: Boolean? = false,
    val subLabel: String? = null,
    val disabled: Boolean? = false,
    val errors: List<Error>? = null
)
