package ai.cuddle.utils;

import ai.cuddle.models.answer.Measure;
import ai.cuddle.models.answer.Query;

import com.annimon.stream.function.Predicate;

/** Keeps the measures a question ranks by (the "On:" part of a rank question). */
public final class SegmentTypeMapFilter implements Predicate<Measure> {
    public final Query question;
    public final int mode;

    public SegmentTypeMapFilter(Query question, int mode) {
        this.question = question;
        this.mode = mode;
    }

    @Override
    public boolean test(Measure measure) {
        return this.question.getRank() != null && this.question.getRank().getMeasures() != null
                && this.question.getRank().getMeasures().contains(measure.getName());
    }
}
