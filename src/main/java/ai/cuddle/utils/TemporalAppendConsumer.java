/*
 * Writes each temporal's token into a caller-owned StringBuilder as a forEach visits the elements.
 * An element without a token adds nothing.
 */
package ai.cuddle.utils;

import ai.cuddle.models.query.interpretation.elements.period.AbstractTemporalElement;

import com.annimon.stream.function.Consumer;

/** Appends a period's temporal, as the question said it, and ", " to a period text. */
public final class TemporalAppendConsumer implements Consumer<Object> {
    public final StringBuilder text;
    public final int mode;

    public TemporalAppendConsumer(StringBuilder text, int mode) {
        this.text = text;
        this.mode = mode;
    }

    @Override
    public void accept(Object element) {
        // Any element of another type throws ClassCastException.
        AbstractTemporalElement temporal = (AbstractTemporalElement) element;
        if (temporal.getToken() != null) {
            // Each token is framed by a leading space and a trailing ", ": tokens "last year" and
            // "Q1" give " last year,  Q1, ".
            this.text.append(" ").append(temporal.getToken()).append(", ");
        }
    }
}
