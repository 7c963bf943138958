/*
 * Names a trackboard by name and id, plus what to track. That is either one AnswerDomain or a set
 * of TrackedInsightMetadata, depending on the constructor used. The id and name are final. The
 * other two fields are public, mutable and have no setters.
 */
package ai.cuddle.event.wrapper;

import ai.cuddle.models.AnswerDomain;
import ai.cuddle.models.tracks.TrackedInsightMetadata;

import java.util.Set;

public class TrackEvent {
    public AnswerDomain answerDomain;
    public final String trackboardId;
    public final String trackboardName;
    public Set<TrackedInsightMetadata> insightSet;

    /**
     * Leaves insightSet null, so receivers built this way must read answerDomain instead.
     */
    public TrackEvent(AnswerDomain answerDomain, String trackBoardName, String trackBoardId) {
        this.answerDomain = answerDomain;
        this.trackboardName = trackBoardName;
        this.trackboardId = trackBoardId;
    }

    public AnswerDomain getAnswerDomain() {
        return this.answerDomain;
    }

    public Set<TrackedInsightMetadata> getInsightSet() {
        return this.insightSet;
    }

    public String getTrackboardId() {
        return this.trackboardId;
    }

    public String getTrackboardName() {
        return this.trackboardName;
    }

    /**
     * Leaves answerDomain null. Its parameter order matches the other constructor, so the two
     * differ only in the first argument's type.
     */
    public TrackEvent(Set<TrackedInsightMetadata> insightSet, String trackBoardName, String trackBoardId) {
        this.trackboardName = trackBoardName;
        this.trackboardId = trackBoardId;
        this.insightSet = insightSet;
    }
}
