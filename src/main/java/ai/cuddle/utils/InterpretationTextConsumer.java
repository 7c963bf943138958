/*
 * Stream consumer that turns interpretation elements into display text, in one of two modes picked
 * by the constructor used. Mode 0 reads an Interpretation as context and, for each period element,
 * writes the time-period label with its temporals, the calendar basis when it is not assumed, and
 * a "By:" periodicity label unless that periodicity is hidden, each part followed by the
 * separator. Mode 1 hands each measure element to QIUtils.appendMeasure with the two lists and
 * then appends the separator. The shared buffer is scratch space in mode 0, cleared before each
 * part, but the accumulating result in mode 1.
 */
package ai.cuddle.utils;

import ai.cuddle.AskApplication;
import ai.cuddle.models.query.interpretation.Interpretation;
import ai.cuddle.models.query.interpretation.elements.AbstractElement;
import ai.cuddle.models.query.interpretation.elements.measure.MeasureElement;
import ai.cuddle.models.query.interpretation.elements.period.PeriodElement;
import ai.cuddle.sift.R;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;

import java.util.List;
import java.util.Map;

public final class InterpretationTextConsumer implements Consumer {

    /**
     * 0 for period text written to the output builder, any other value for measure text; set only
     * by the constructors.
     */
    public final int mode;
    public final StringBuilder buffer;
    public final Object output;
    public final String separator;
    public final Object context;
    /**
     * Keys are periodicity enum names; a periodicity whose name is a key gets no "By:" label. Null
     * or empty hides nothing.
     */
    public final Map hiddenPeriods;

    @Override
    public final void accept(Object element) {
        switch (this.mode) {
            case 0: {
                StringBuilder output = (StringBuilder) this.output;
                Interpretation interpretation = (Interpretation) this.context;
                AbstractElement abstractElement = (AbstractElement) element;
                // In mode 0 any element that is not a period element adds nothing to the output.
                if (abstractElement instanceof PeriodElement) {
                    PeriodElement periodElement = (PeriodElement) abstractElement;
                    if (periodElement.getTemporals() != null) {
                        // Clearing drops text left from an earlier element or mode 1 use before
                        // the label is written.
                        this.buffer.setLength(0);
                        this.buffer.append(AskApplication.context.getString(R.string.QI_LABEL_TIME_PERIOD));
                        List temporals = periodElement.getTemporals();
                        Stream.of(temporals).forEach(new TemporalAppendConsumer(this.buffer, 1));
                        // Replace the last comma and everything after it with a space
                        if (this.buffer.indexOf(",") > 0) {
                            this.buffer.replace(this.buffer.lastIndexOf(","), this.buffer.length(), " ");
                        }
                        output.append(this.buffer);
                        output.append(this.separator);
                        // The calendar basis line is added only when the interpretation says the
                        // calendar was not assumed.
                        if (!interpretation.getCalendarAssumed()) {
                            output.append(AskApplication.context.getString(R.string.QI_LABEL_PERIOD));
                            output.append(Utility.formatCalendarBasis(interpretation.getCalendarBasis()));
                            output.append(this.separator);
                        }
                    }
                    if (periodElement.getPeriodicity() != null) {
                        this.buffer.setLength(0);
                        if (this.hiddenPeriods == null || this.hiddenPeriods.isEmpty()
                                || !this.hiddenPeriods.containsKey(periodElement.getPeriodicity().name())) {
                            // The buffer was just cleared, so the output gets exactly "By: " plus
                            // the formatted periodicity, then the separator.
                            output.append(this.buffer.append("By: ").append(Utility.formatPeriodicity(periodElement.getPeriodicity())))
                                    .append(this.separator);
                        }
                    }
                }
                break;
            }
            default:
                // Mode 1 relies on output and context being lists; each measure lands in the
                // buffer followed by the separator, so the text ends with a trailing separator.
                QIUtils.appendMeasure(this.buffer, (MeasureElement) element, this.hiddenPeriods, (List) this.output, (List) this.context);
                this.buffer.append(this.separator);
                break;
        }
    }

    /**
     * Mode 0 constructor: output is the builder that collects the finished text and context the
     * interpretation.
     */
    public InterpretationTextConsumer(StringBuilder buffer, StringBuilder output, String separator, Interpretation context, Map hiddenPeriods) {
        this.mode = 0;
        this.buffer = buffer;
        this.output = output;
        this.separator = separator;
        this.context = context;
        this.hiddenPeriods = hiddenPeriods;
    }

    /**
     * Mode 1 constructor: output and context are the lists passed to QIUtils.appendMeasure.
     */
    public InterpretationTextConsumer(StringBuilder buffer, Map hiddenPeriods, List output, List context, String separator) {
        this.mode = 1;
        this.buffer = buffer;
        this.hiddenPeriods = hiddenPeriods;
        this.output = output;
        this.context = context;
        this.separator = separator;
    }
}
