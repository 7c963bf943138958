/*
 * Holds a period-pill choice for an answer together with its list position, keyed by answer id.
 */
package ai.cuddle.models;

import ai.cuddle.models.query.interpretation.elements.period.PeriodElement;

public class PeriodPillsForAsk {
    public PeriodElement.Periodicity periodicity;
    public String selectedPeriod;
    public String answerId;

    public int positionInRecyclerView;

    /**
     * Leaves selectedPeriod null; it pairs with the second constructor, which leaves periodicity
     * null instead.
     */
    public PeriodPillsForAsk(String answerId, PeriodElement.Periodicity periodicity, int position) {
        this.answerId = answerId;
        this.periodicity = periodicity;
        this.positionInRecyclerView = position;
    }

    public PeriodElement.Periodicity getPeriodicity() {
        return periodicity;
    }

    public int getPositionInRecyclerView() {
        return positionInRecyclerView;
    }

    public String getSelectedPeriod() {
        return selectedPeriod;
    }

    /**
     * Both constructors take (String, ?, int), so passing a bare null as the second argument does
     * not compile because the call is ambiguous.
     */
    public PeriodPillsForAsk(String answerId, String selectedPeriod, int positionInRecyclerView) {
        this.answerId = answerId;
        this.selectedPeriod = selectedPeriod;
        this.positionInRecyclerView = positionInRecyclerView;
    }
}
