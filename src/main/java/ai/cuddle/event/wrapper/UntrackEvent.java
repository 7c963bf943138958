/*
 * Identifies an insight to untrack, by id, with its trackboard name and AnswerDomain. All three
 * fields are final and set only by the constructor. The getters return those references.
 */
package ai.cuddle.event.wrapper;

import ai.cuddle.models.AnswerDomain;

public class UntrackEvent {
    public final String insightId;
    public final String trackboardName;
    public final AnswerDomain answerDomain;

    public UntrackEvent(String insightId, String trackBoardName, AnswerDomain answerDomain) {
        this.insightId = insightId;
        this.trackboardName = trackBoardName;
        this.answerDomain = answerDomain;
    }

    public AnswerDomain getAnswerDomain() {
        return this.answerDomain;
    }

    public String getInsightId() {
        return this.insightId;
    }

    public String getTrackboardName() {
        return this.trackboardName;
    }
}
