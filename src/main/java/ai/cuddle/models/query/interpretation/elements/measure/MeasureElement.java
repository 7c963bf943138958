/*
 * Models a measure found in a query as an element whose category is fixed to MEASURE at
 * construction. It also carries the matched words, transaction, filters, rank, score and a list of
 * alternative measures. Each alternative is itself a MeasureElement, so alternatives can nest.
 * Every field has a getter and a setter, and the boxed and object fields stay null until set.
 */
package ai.cuddle.models.query.interpretation.elements.measure;

import ai.cuddle.models.query.interpretation.elements.AbstractElement;
import ai.cuddle.models.query.interpretation.elements.AbstractNonPeriodElement;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@StabilityInferred(parameters = 0)
/**
 * MeasureElement
 * It is a subtype of AbstractElement, sub elements of measure such as rank, and more
 * are represented in a different object.
 */
public final class MeasureElement extends AbstractNonPeriodElement implements Cloneable {
    public static final int $stable = 8;

    /**
     * super() runs first, so the parent's state is ready before the category is written. The
     * category is set only here, and nothing in this class stops a later setCategory call from
     * replacing MEASURE.
     */
    public MeasureElement() {
        super();
        setCategory(AbstractElement.CategoryType.MEASURE);
    }

    @Nullable
    private List<MeasureElement> alternatives;
    private MeasureToken words;
    private String transaction;
    @Nullable
    private List<MeasureFilter> filters;
    private Rank rank;
    private Boolean otherMeasure;
    private Double score;
    /**
     * Primitive, so it defaults to false and can never be null, unlike the boxed otherMeasure and
     * score. Under bean naming, isExactMatch() and setExactMatch expose it as the exactMatch
     * property.
     */
    private boolean isExactMatch;

    /**
     * Returns whatever the parent's clone produces. No field of this class is deep-copied here, so
     * filters, alternatives and rank may stay shared with the original.
     */
    @NotNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Nullable
    public final List<MeasureElement> getAlternatives() {
        return alternatives;
    }
    public final void setAlternatives(@Nullable List<MeasureElement> measures) {
        alternatives = measures;
    }

    public final boolean isExactMatch() {
        return isExactMatch;
    }

    @Nullable
    public final MeasureToken getWords() {
        return words;
    }

    @Nullable
    public final String getTransaction() {
        return transaction;
    }

    @Nullable
    public final List<MeasureFilter> getFilters() {
        return filters;
    }

    @Nullable
    public final Rank getRank() {
        return rank;
    }

    @Nullable
    public final Boolean getOtherMeasure() {
        return otherMeasure;
    }

    @Nullable
    public final Double getScore() {
        return score;
    }

    public final void setExactMatch(boolean exactMatch) {
        isExactMatch = exactMatch;
    }

    public final void setWords(@Nullable MeasureToken words) {
        this.words = words;
    }

    public final void setTransaction(@Nullable String transaction) {
        this.transaction = transaction;
    }

    public final void setFilters(@Nullable List<MeasureFilter> filters) {
        this.filters = filters;
    }

    public final void setRank(@Nullable Rank rank) {
        this.rank = rank;
    }

    public final void setOtherMeasure(@Nullable Boolean otherMeasure) {
        this.otherMeasure = otherMeasure;
    }

    public final void setScore(@Nullable Double score) {
        this.score = score;
    }
}
