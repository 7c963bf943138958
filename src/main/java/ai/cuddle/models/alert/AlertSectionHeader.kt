/*
 * Holds a section's title, subtitle and date, each optional.
 */
package ai.cuddle.models.alert

import org.threeten.bp.LocalDate

data class AlertSectionHeader(val title: String? = null, val subTitle: String? = null, val date: LocalDate? = null)
