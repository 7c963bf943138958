/*
 * Writes parts of a question's interpretation as text. The class holds no state and cannot be
 * instantiated.
 */
package ai.cuddle.utils;

import ai.cuddle.models.query.interpretation.elements.measure.MeasureElement;
import ai.cuddle.models.query.interpretation.elements.measure.MeasureFilter;

import java.util.List;
import java.util.Map;

/** Question-interpretation text helpers. */
public final class QIUtils {

    private QIUtils() {
    }

    /** Appends a measure of the interpretation to the buffer: its label and its filters. */
    public static void appendMeasure(StringBuilder buffer, MeasureElement measure, Map hiddenPeriods,
                                     List labels, List ranges) {
        // The label is preferred over the token. With neither, nothing is appended, and the
        // filters are skipped too.
        String label = measure.getLabel() != null ? measure.getLabel() : measure.getToken();
        if (label == null) {
            return;
        }
        buffer.append(label);
        List<MeasureFilter> filters = measure.getFilters();
        if (filters != null && !filters.isEmpty()) {
            // AnswerInterpretationUtils renders the filters, which follow the label directly with
            // no separator added here.
            buffer.append(AnswerInterpretationUtils.filtersToString(filters));
        }
    }
}
