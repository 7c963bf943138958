/*
 * Holds one period-pill choice for an answer: its id and source plus either a periodicity or a
 * chosen period and position.
 */
package ai.cuddle.models;

import ai.cuddle.models.query.interpretation.elements.period.PeriodElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PeriodPills {
    public PeriodElement.Periodicity periodicity;
    public String selectedPeriod;
    public String answerId;
    public String source;
    public int position;

    /**
     * Sets periodicity only; selectedPeriod stays null and position stays 0.
     */
    public PeriodPills(String answerId, String source, PeriodElement.Periodicity periodicity) {
        this.answerId = answerId;
        this.source = source;
        this.periodicity = periodicity;
    }

    public PeriodElement.Periodicity getPeriodicity() {
        return periodicity;
    }

    public int getPosition() {
        return position;
    }

    public String getSelectedPeriod() {
        return selectedPeriod;
    }

    public String getSource() {
        return source;
    }

    /**
     * Sets the chosen period and position but leaves periodicity null, so getPeriodicity returns
     * null for objects built this way.
     */
    public PeriodPills(@NotNull String answerId, @NotNull String source,
                       @Nullable String selectedPeriod, int position) {
        this.answerId = answerId;
        this.source = source;
        this.selectedPeriod = selectedPeriod;
        this.position = position;
    }
}
