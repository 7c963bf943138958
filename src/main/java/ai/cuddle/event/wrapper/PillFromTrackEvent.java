/*
 * Holds one answer's identity, query, list position and pill type, all fixed in the constructor.
 */
package ai.cuddle.event.wrapper;

import ai.cuddle.models.answer.Query;

public class PillFromTrackEvent {
    /**
     * No getter exposes this field, so readers use the public field.
     */
    public String answerId;
    public String pillType;
    public int positionOfAnswerInList;
    public Query query;

    /**
     * The argument order differs from the field order: the id, then the query, then the position,
     * then the pill type.
     */
    public PillFromTrackEvent(String answerId, Query query, int positionOfAnswerInList, String pillType) {
        this.answerId = answerId;
        this.query = query;
        this.positionOfAnswerInList = positionOfAnswerInList;
        this.pillType = pillType;
    }

    public String getPillType() {
        return this.pillType;
    }

    public int getPositionOfAnswerInList() {
        return this.positionOfAnswerInList;
    }

    public Query getQuery() {
        return this.query;
    }
}
