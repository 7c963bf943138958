/*
 * Holds one pill's answer id, query, list position, source and pill type, all supplied together by
 * the five-argument constructor and read back through plain getters.
 */
package ai.cuddle.models;

import ai.cuddle.models.answer.Query;

public class Pills {

    public String getAnswerId() {
        return this.answerId;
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

    public String getSource() {
        return this.source;
    }

    /**
     * These fields are public and non-final, so direct writes skip the constructor and change what
     * the getters return.
     */
    public String answerId;
    public Query query;
    public int positionOfAnswerInList;
    public String source;
    public String pillType;

    public Pills(String answerId, Query query, int positionOfAnswerInList, String source, String pillType) {
        this.answerId = answerId;
        this.query = query;
        this.positionOfAnswerInList = positionOfAnswerInList;
        this.source = source;
        this.pillType = pillType;
    }
}
