/*
 * Builds the readable titles for a curated analysis from its topic, attribute filters and period.
 * generateDisplayTitle joins the topic, a caller-supplied stop word and the filters with
 * middle-dot separators. generatePeriodTitle lists the period's temporal texts or falls back to a
 * localized prompt. generatePeriodicityTitle gives the lowercased periodicity name. The methods
 * only read constructor values, so they can be called in any order.
 */
package ai.cuddle.models.curatedanalysis

import ai.cuddle.AskApplication
import ai.cuddle.models.answer.Attribute
import ai.cuddle.models.answer.AttributeFilters
import ai.cuddle.models.query.interpretation.elements.period.AbstractTemporalElement
import ai.cuddle.models.query.interpretation.elements.period.PeriodElement
import ai.cuddle.models.query.interpretation.elements.period.RelativeTemporalElement
import ai.cuddle.models.query.interpretation.elements.period.SpecificTemporalElement
import ai.cuddle.sift.R

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import java.util.Locale

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DisplayTitle(
    val filters: List<Attribute>? = null,
    val period: PeriodElement? = null,
    val isIntendedPeriod: Boolean = false,
    val topic: String? = null
) {
    /**
     * Example: topic Sales, stop word for, and filters Region [East, West] and Brand without
     * values give "Sales for Region : East,West · Brand ". The first filter is written after the
     * stop word, and the loop below skips it.
     */
    fun generateDisplayTitle(displayTitleStopWord: String): String {
        var stringBuilder = StringBuilder()
        var hasFilterLabel = false
        if (topic != null) {
            stringBuilder.append(topic)
            if (!filters.isNullOrEmpty()) {
                stringBuilder.append(" ").append(displayTitleStopWord).append(" ")
                val attribute: Attribute = filters.get(0)

                stringBuilder.append(attribute.label)
                if (attribute.filterValues != null) {
                    stringBuilder.append(" : ")
                    attribute.filterValues?.forEach { filtervalues: AttributeFilters ->
                        stringBuilder.append(filtervalues.filterValue)
                        stringBuilder.append(",")
                    }
                    // Only the comma after the last value is dropped; an empty value list leaves a
                    // bare " : " after the label.
                    if (attribute.filterValues?.isNotEmpty() == true) stringBuilder = stringBuilder.replace(
                        stringBuilder.lastIndexOf(","),
                        stringBuilder.lastIndexOf(",") + 1, ""
                    )
                }
                hasFilterLabel = true
            }
            // The separator follows the topic even when there are no filters, so topic Sales alone
            // ends as "Sales " after the trim below.
            stringBuilder.append(" \u00B7 ")
        }
        if (filters != null) {
            filters.forEachIndexed { index: Int, attribute: Attribute ->
                if (!hasFilterLabel || hasFilterLabel && index != 0) {
                    stringBuilder.append(attribute.label)
                    if (attribute.filterValues != null) {
                        stringBuilder.append(" : ")
                        attribute.filterValues?.forEach { filtervalues: AttributeFilters ->
                            stringBuilder.append(filtervalues.filterValue)
                            stringBuilder.append(",")
                        }
                        if (attribute.filterValues?.isNotEmpty() == true) stringBuilder = stringBuilder.replace(
                            stringBuilder.lastIndexOf(","),
                            stringBuilder.lastIndexOf(",") + 1, ""
                        )
                    }
                    stringBuilder.append(" \u00B7 ")
                }
            }
        }
        // Removes the two characters at the last separator, the space and the dot, so one trailing
        // space stays, as in the example above.
        if (stringBuilder.indexOf(" \u00B7 ") != -1) {
            stringBuilder = stringBuilder.replace(
                stringBuilder.lastIndexOf(" \u00B7 "),
                stringBuilder.lastIndexOf(" \u00B7 ") + 3 - 1, ""
            ) as StringBuilder
        }
        return stringBuilder.toString()
    }

    /**
     * Joins each temporal's text with ", ". RELATIVE uses its token, SPECIFIC uses its token or
     * else its value, RANGE uses only a non-null token, and other types add nothing. Example:
     * tokens "last week" and "q1" give "last week, q1, ", which becomes "Last week, q1 ".
     */
    fun generatePeriodTitle(): String {
        val stringBuilder = StringBuilder()

        if (period != null && period.temporals != null) {
            period?.temporals?.forEach { temporalElement ->
                when (temporalElement.type) {
                    AbstractTemporalElement.Type.RELATIVE -> {
                        val relativeTemporalElement = (temporalElement as RelativeTemporalElement)
                        stringBuilder.append(relativeTemporalElement.token).append(",")
                            .append(" ")
                    }

                    AbstractTemporalElement.Type.SPECIFIC -> {
                        val specificTemporalElement = (temporalElement as SpecificTemporalElement)
                        if (specificTemporalElement.token != null) {
                            stringBuilder.append(temporalElement.token).append(",")
                                .append(" ")
                        } else if (specificTemporalElement.value != null) {
                            stringBuilder.append(specificTemporalElement.value).append(",")
                                .append(" ")
                        }
                    }

                    AbstractTemporalElement.Type.RANGE -> {
                        if (temporalElement.token != null) {
                            stringBuilder.append(temporalElement.token).append(",")
                                .append(" ")
                        }
                    }

                    else -> {}
                }
            }
        }

        // Replaces the final comma and its trailing space with a single space.
        if (stringBuilder.indexOf(",") > 0) {
            stringBuilder.replace(stringBuilder.lastIndexOf(","), stringBuilder.length, " ")
        }

        if (stringBuilder.isEmpty()) {
            // When no temporal produced text, the title is the TIME_PERIOD_CTA resource string,
            // read through AskApplication.context.
            stringBuilder.append(AskApplication.context.getString(R.string.TIME_PERIOD_CTA))
        }

        // Capitalize the first character
        val periodTitle = stringBuilder.toString().replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }

        return periodTitle
    }

    /**
     * Returns null without a period or periodicity; otherwise it returns the periodicity's name
     * lowercased by the locale-independent lowercase().
     */
    fun generatePeriodicityTitle(): String? {
        if (period == null || period?.periodicity == null) {
            return null
        }
        return period?.periodicity?.name?.lowercase()
    }
}
