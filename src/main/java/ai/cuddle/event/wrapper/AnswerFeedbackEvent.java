/*
 * Pairs an operation string with the Query it applies to; both fields start null until their
 * setters run.
 */
package ai.cuddle.event.wrapper;

import ai.cuddle.models.answer.Query;

public class AnswerFeedbackEvent {
    public String operation;
    public Query query;

    public String getOperation() {
        return this.operation;
    }

    public Query getQuery() {
        return this.query;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setQuery(Query query) {
        this.query = query;
    }
}
