package ai.cuddle.utils;

import ai.cuddle.models.answer.Measure;

import com.annimon.stream.function.Consumer;

/** Appends a measure's label (its name when it has none) and the separator to an interpretation text. */
public final class AskCompletionAction implements Consumer<Measure> {
    public final StringBuilder text;
    public final String separator;
    public final int mode;

    public AskCompletionAction(StringBuilder text, String separator, int mode) {
        this.text = text;
        this.separator = separator;
        this.mode = mode;
    }

    @Override
    public void accept(Measure measure) {
        this.text.append(measure.getLabel() != null ? measure.getLabel() : measure.getName()).append(this.separator);
    }
}
