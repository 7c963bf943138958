/*
 * Called once per attribute while an interpretation text is built in a shared StringBuilder. Each
 * call appends a label, then any filter values, then the delimiter. It also records positions in
 * the shared lists: where each segment ends and, on untracked cards, where the values start and
 * end.
 */
package ai.cuddle.utils;

import ai.cuddle.models.answer.Attribute;
import ai.cuddle.models.answer.AttributeFilters;
import ai.cuddle.models.answer.Query;

import com.annimon.stream.function.Consumer;

import java.util.List;
import java.util.Map;

/**
 * Appends an attribute to a question's interpretation text: its label and, when filtered, its
 * values. On an untracked card the values are marked (start and end) for the partial-text spans.
 */
public final class AttributeConsumer implements Consumer<Attribute> {
    public final Map<String, String> entityMap;
    public final boolean isTracked;
    public final StringBuilder text;
    public final List<Integer> attributesStart;
    public final List<Integer> attributesEnd;
    public final Query question;
    public final List<Integer> segmentEndPositions;
    public final String delimiter;

    public AttributeConsumer(Map<String, String> entityMap, boolean isTracked, StringBuilder text,
                             List<Integer> attributesStart, List<Integer> attributesEnd, Query question,
                             List<Integer> segmentEndPositions, String delimiter) {
        this.entityMap = entityMap;
        this.isTracked = isTracked;
        this.text = text;
        this.attributesStart = attributesStart;
        this.attributesEnd = attributesEnd;
        this.question = question;
        this.segmentEndPositions = segmentEndPositions;
        this.delimiter = delimiter;
    }

    @Override
    public void accept(Attribute attribute) {
        // The label falls back to entityMap keyed by the attribute's type; with neither, the
        // attribute adds nothing, not even a delimiter or a segment end.
        String label = attribute.getLabel() != null ? attribute.getLabel() : this.entityMap.get(attribute.getType());
        if (label == null) {
            return;
        }
        this.text.append(label);
        List<AttributeFilters> values = attribute.getFilterValues();
        if (values != null && !values.isEmpty()) {
            this.text.append(": ");
            // start is the index of the first value character, just after the ": ".
            int start = this.text.length();
            for (int i = 0; i < values.size(); i++) {
                if (i > 0) {
                    this.text.append(", ");
                }
                AttributeFilters value = values.get(i);
                // Each value shows its label, or else its raw value, with values separated by
                // commas.
                this.text.append(value.getLabel() != null ? value.getLabel() : value.getValue());
            }
            // Positions are recorded only if the values added characters, and end is inclusive;
            // example: "Region: " (8 characters) followed by "East, West" gives start 8 and end
            // 17.
            if (!this.isTracked && this.text.length() > start) {
                this.attributesStart.add(start);
                this.attributesEnd.add(this.text.length() - 1);
            }
        }
        // The segment end is taken before the delimiter, so it marks the end of this attribute's
        // own text; the example above records 18.
        this.segmentEndPositions.add(this.text.length());
        this.text.append(this.delimiter);
    }
}
