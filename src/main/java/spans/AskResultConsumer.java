/*
 * Forwards each start offset of an indexed stream walk, along with its index, to
 * AnswerInterpretationUtils.applyPartialSpans. The same spannable text and attribute end list,
 * both given at construction, are passed on every call, so one instance serves the whole walk.
 */
package spans;

import ai.cuddle.utils.AnswerInterpretationUtils;

import android.text.SpannableString;

import com.annimon.stream.function.IndexedConsumer;

import java.util.List;

/** Marks the i-th attribute value range of an interpretation text as partial (clickable, dotted). */
public final class AskResultConsumer implements IndexedConsumer<Integer> {
    public final SpannableString spannableString;
    public final List<Integer> attributesEnd;

    public AskResultConsumer(SpannableString spannableString, List<Integer> attributesEnd) {
        this.spannableString = spannableString;
        this.attributesEnd = attributesEnd;
    }

    @Override
    public void accept(int index, Integer start) {
        AnswerInterpretationUtils.applyPartialSpans(this.spannableString, this.attributesEnd, index, start);
    }
}
