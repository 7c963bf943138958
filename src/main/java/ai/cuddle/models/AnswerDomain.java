/*
 * Carries one answer's state: the response and request path, ids, query, errors, visualization
 * JSON and state, pill lists, follow settings, user-config overrides and several feature flags.
 * Jackson omits null fields when writing and ignores unknown properties when reading. Every field
 * is public and most also have a getter and setter, so state can change through either route.
 * clone deep-copies only response. equals and hashCode cover a fixed subset of fields, so answers
 * that differ only elsewhere count as equal.
 */
package ai.cuddle.models;

import ai.cuddle.common.couchbase.model.RequestPath;
import ai.cuddle.models.answer.Answer;
import ai.cuddle.models.answer.Query;
import ai.cuddle.models.answer.Response;
import ai.cuddle.models.answer.explore.GroupResponseVO;
import ai.cuddle.models.curatedanalysis.CuratedAnalysis;
import ai.cuddle.models.follow.FollowPermission;
import ai.cuddle.models.query.Error;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AnswerDomain implements Cloneable, Serializable {
    /**
     * Computed per instance from the runtime class, so a subclass instance would carry its own
     * simple name; getTAG returns it.
     */
    public final String TAG = getClass().getSimpleName();
    public Response response;
    public RequestPath requestPath;
    public String documentId;
    public String questionId;
    public String revisionId;
    public Query query;
    /**
     * Starts at 200 until a caller sets it; besides noOfTrackboards it is the only primitive that
     * equals compares, and it is mixed into hashCode midway through the chain.
     */
    public int resultCode = 200;
    public Error error;
    /**
     * Kept alongside the single error field; equals and hashCode look only at error, so two
     * answers differing only in this list compare equal.
     */
    public List<Error> errors;
    public String visualizationJson;
    public String visualizationMetadataJson;
    public String answerJson;
    public List<Query> mapOfPills;
    /**
     * Neither otherMapOfPills nor moreMapOfPills takes part in equals or hashCode.
     */
    public List<Query> otherMapOfPills;
    public String selectedPill;
    public String visualizationStateData;
    /**
     * Compared in equals but left out of hashCode; equal objects still share a hash because
     * hashCode uses only fields that equals also checks.
     */
    public int noOfTrackboards;
    /**
     * Defaults to HIDE_FOLLOW_BUTTON, so an answer built without follow data starts with that
     * permission.
     */
    public FollowPermission followPermission = FollowPermission.HIDE_FOLLOW_BUTTON;
    public int index;
    public String followId;
    public String maxNoOfFollowAllowed;
    public CuratedAnalysis curatedAnalysis;
    public Answer latestAnswer;
    public String userPreferredVizFromUserConfig;
    public String visualizationStateDataFromUserConfig;
    /**
     * These Boolean flags start as false rather than null, so getters return false by default and
     * the NON_NULL inclusion rule still writes them to JSON; only an explicit null passed to a
     * setter drops them.
     */
    public Boolean autoScaleYAxisFromUserConfig = false;
    public Boolean autoScaleYAxis = false;
    public Boolean isExplorable = false;
    public GroupResponseVO groupResponseVO;
    /**
     * LinkedHashMap keeps pills in insertion order when iterated.
     */
    public LinkedHashMap<String, Query> moreMapOfPills;
    public String selectedVisualization;
    public Boolean isEligibleForAutoAnalysis = false;
    public GroupResponseVO latestPerioGroupResponseVO;
    public String feedback;
    public Boolean isBigAnswer = false;
    /**
     * Primitive flag, so it defaults to false and can never be null, unlike the Boolean flags
     * above.
     */
    public boolean isSummaryView;
    public String calendarBasis;
    public boolean dataTooLarge = false;
    public Boolean autoAnalysisTriggered = false;
    /**
     * Set to null explicitly, which matches the default and keeps it out of NON_NULL JSON until a
     * value is set.
     */
    public String info = null;
    /**
     * The no-argument constructor lets Jackson create instances before filling in fields; all
     * fields keep the defaults declared above.
     */
    public AnswerDomain() {

    }

    /**
     * Sets only the two ids and index; every other field keeps its declared default, such as
     * resultCode 200.
     */
    public AnswerDomain(String documentId, String questionId, int position) {
        this.documentId = documentId;
        this.questionId = questionId;
        this.index = position;
    }


    /**
     * super.clone copies every field by reference, and only response is then replaced by the
     * result of Response.clone, so lists, maps, query, requestPath and analysisResponse stay
     * shared with the original and edits to them show in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        AnswerDomain answerDomain = null;
        answerDomain = (AnswerDomain) super.clone();
        // Skipping the copy when response is null avoids calling clone on null; a
        // CloneNotSupportedException from Response.clone propagates to the caller.
        if (response != null) {
            answerDomain.setResponse((Response) getResponse().clone());
        }
        return answerDomain;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference short-circuits the field-by-field comparison.
        if (this == obj) {
            return true;
        }
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // AnswerDomain, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        AnswerDomain otherAnswer = (AnswerDomain) obj;
        // Each reference field uses a null-safe check in which both-null counts as equal. Fields
        // not listed, such as feedback, index or isBigAnswer, are ignored, so two answers with the
        // same ids and response but different feedback compare equal. List fields compare element
        // by element in order.
        return resultCode == otherAnswer.resultCode
                && (response != null ? response.equals(otherAnswer.response) : otherAnswer.response == null)
                && (requestPath != null ? requestPath.equals(otherAnswer.requestPath) : otherAnswer.requestPath == null)
                && (documentId != null ? documentId.equals(otherAnswer.documentId) : otherAnswer.documentId == null)
                && (questionId != null ? questionId.equals(otherAnswer.questionId) : otherAnswer.questionId == null)
                && (revisionId != null ? revisionId.equals(otherAnswer.revisionId) : otherAnswer.revisionId == null)
                && (query != null ? query.equals(otherAnswer.query) : otherAnswer.query == null)
                && (error != null ? error.equals(otherAnswer.error) : otherAnswer.error == null)
                && (visualizationJson != null ? visualizationJson.equals(otherAnswer.visualizationJson) : otherAnswer.visualizationJson == null)
                && (visualizationMetadataJson != null ? visualizationMetadataJson.equals(otherAnswer.visualizationMetadataJson) : otherAnswer.visualizationMetadataJson == null)
                && (answerJson != null ? answerJson.equals(otherAnswer.answerJson) : otherAnswer.answerJson == null)
                && (mapOfPills != null ? mapOfPills.equals(otherAnswer.mapOfPills) : otherAnswer.mapOfPills == null)
                && (noOfTrackboards == otherAnswer.noOfTrackboards)
                && (selectedPill != null ? selectedPill.equals(otherAnswer.selectedPill) : otherAnswer.selectedPill == null)
                && (visualizationStateData != null ? visualizationStateData.equals(otherAnswer.visualizationStateData) : otherAnswer.visualizationStateData == null)
                && (userPreferredVizFromUserConfig != null ? userPreferredVizFromUserConfig.equals(otherAnswer.userPreferredVizFromUserConfig) : otherAnswer.userPreferredVizFromUserConfig == null)
                && (visualizationStateDataFromUserConfig != null ? visualizationStateDataFromUserConfig.equals(otherAnswer.visualizationStateDataFromUserConfig) : otherAnswer.visualizationStateDataFromUserConfig == null)
                && (curatedAnalysis != null ? curatedAnalysis.equals(otherAnswer.curatedAnalysis) : otherAnswer.curatedAnalysis == null)
                && (isExplorable != null ? isExplorable.equals(otherAnswer.isExplorable) : otherAnswer.isExplorable == null);
    }

    @Override
    public int hashCode() {
        // Starts from response's hash and folds in each later field as result = 31 * result +
        // fieldHash, with null fields adding 0. Example: with resultCode 200, isExplorable false
        // and all other references null, the result is 200 after the resultCode step. It is then
        // multiplied by 31 eleven times with silent int overflow, and Boolean.FALSE's hash 1237 is
        // added at the end.
        int result = response != null ? response.hashCode() : 0;
        result = 31 * result + (requestPath != null ? requestPath.hashCode() : 0);
        result = 31 * result + (documentId != null ? documentId.hashCode() : 0);
        result = 31 * result + (questionId != null ? questionId.hashCode() : 0);
        result = 31 * result + (revisionId != null ? revisionId.hashCode() : 0);
        result = 31 * result + (query != null ? query.hashCode() : 0);
        // resultCode enters between query and error; reordering these lines changes the hash
        // values produced.
        result = 31 * result + resultCode;
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (visualizationJson != null ? visualizationJson.hashCode() : 0);
        result = 31 * result + (visualizationMetadataJson != null ? visualizationMetadataJson.hashCode() : 0);
        result = 31 * result + (answerJson != null ? answerJson.hashCode() : 0);
        result = 31 * result + (mapOfPills != null ? mapOfPills.hashCode() : 0);
        result = 31 * result + (selectedPill != null ? selectedPill.hashCode() : 0);
        result = 31 * result + (visualizationStateData != null ? visualizationStateData.hashCode() : 0);
        result = 31 * result + (userPreferredVizFromUserConfig != null ? userPreferredVizFromUserConfig.hashCode() : 0);
        result = 31 * result + (visualizationStateDataFromUserConfig != null ? visualizationStateDataFromUserConfig.hashCode() : 0);
        result = 31 * result + (curatedAnalysis != null ? curatedAnalysis.hashCode() : 0);
        result = 31 * result + (isExplorable != null ? isExplorable.hashCode() : 0);
        return result;
    }

    public Response getResponse() {
        return response;
    }

    /**
     * Replaces the reference used by equals, hashCode and clone; null is allowed, and clone then
     * skips copying it.
     */
    public void setResponse(Response response) {
        this.response = response;
    }

    public RequestPath getRequestPath() {
        return requestPath;
    }

    public void setRequestPath(RequestPath requestPath) {
        this.requestPath = requestPath;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getRevisionId() {
        return revisionId;
    }

    public void setRevisionId(String revisionId) {
        this.revisionId = revisionId;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    /**
     * Returns the per-instance TAG; there is no setter because the field is final.
     */
    public String getTAG() {
        return TAG;
    }

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public String getVisualizationJson() {
        return visualizationJson;
    }

    public void setVisualizationJson(String visualizationJson) {
        this.visualizationJson = visualizationJson;
    }

    public String getVisualizationMetadataJson() {
        return visualizationMetadataJson;
    }

    public void setVisualizationMetadataJson(String visualizationMetadataJson) {
        this.visualizationMetadataJson = visualizationMetadataJson;
    }

    public String getAnswerJson() {
        return answerJson;
    }

    public void setAnswerJson(String answerJson) {
        this.answerJson = answerJson;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that modify it also change this
     * answer and any clone sharing it.
     */
    public List<Query> getMapOfPills() {
        return mapOfPills;
    }

    /**
     * Stores the passed list by reference, so later changes by the caller affect equals and
     * hashCode results.
     */
    public void setMapOfPills(List<Query> pills) {
        this.mapOfPills = pills;
    }


    public String getSelectedPill() {
        return selectedPill;
    }

    public void setSelectedPill(String selectedPill) {
        this.selectedPill = selectedPill;
    }

    public String getVisualizationStateData() {
        return visualizationStateData;
    }

    public void setVisualizationStateData(String visualizationStateData) {
        this.visualizationStateData = visualizationStateData;
    }

    public int getNoOfTrackboards() {
        return noOfTrackboards;
    }

    public void setNoOfTrackboards(int noOfTrackboards) {
        this.noOfTrackboards = noOfTrackboards;
    }

    public FollowPermission getFollowPermission() {
        return followPermission;
    }

    public void setFollowPermission(FollowPermission followPermission) {
        this.followPermission = followPermission;
    }

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public String getMaxNoOfFollowAllowed() {
        return maxNoOfFollowAllowed;
    }

    public void setMaxNoOfFollowAllowed(String maxNoOfFollowAllowed) {
        this.maxNoOfFollowAllowed = maxNoOfFollowAllowed;
    }

    public CuratedAnalysis getCuratedAnalysis() {
        return curatedAnalysis;
    }

    public void setCuratedAnalysis(CuratedAnalysis curatedAnalysis) {
        this.curatedAnalysis = curatedAnalysis;
    }

    public Answer getLatestAnswer() {
        return latestAnswer;
    }

    public void setLatestAnswer(Answer latestAnswer) {
        this.latestAnswer = latestAnswer;
    }

    public String getUserPreferredVizFromUserConfig() {
        return userPreferredVizFromUserConfig;
    }

    public void setUserPreferredVizFromUserConfig(String userPreferredVizFromUserConfig) {
        this.userPreferredVizFromUserConfig = userPreferredVizFromUserConfig;
    }

    public String getVisualizationStateDataFromUserConfig() {
        return visualizationStateDataFromUserConfig;
    }

    public void setVisualizationStateDataFromUserConfig(String visualizationStateDataFromUserConfig) {
        this.visualizationStateDataFromUserConfig = visualizationStateDataFromUserConfig;
    }

    public Boolean getAutoScaleYAxisFromUserConfig() {
        return autoScaleYAxisFromUserConfig;
    }

    public void setAutoScaleYAxisFromUserConfig(Boolean autoScaleYAxisFromUserConfig) {
        this.autoScaleYAxisFromUserConfig = autoScaleYAxisFromUserConfig;
    }

    public Boolean getAutoScaleYAxis() {
        return autoScaleYAxis;
    }

    public void setAutoScaleYAxis(Boolean autoScaleYAxis) {
        this.autoScaleYAxis = autoScaleYAxis;
    }

    /**
     * Accessor pair for the isExplorable field; the names drop the is prefix, and a stored null is
     * returned as is.
     */
    public Boolean getExplorable() {
        return isExplorable;
    }

    public void setExplorable(Boolean explorable) {
        isExplorable = explorable;
    }

    public GroupResponseVO getGroupResponseVO() {
        return groupResponseVO;
    }

    public void setGroupResponseVO(GroupResponseVO groupResponseVO) {
        this.groupResponseVO = groupResponseVO;
    }

    public LinkedHashMap<String, Query> getMoreMapOfPills() {
        return moreMapOfPills;
    }

    public void setMoreMapOfPills(LinkedHashMap<String, Query> moreMapOfPills) {
        this.moreMapOfPills = moreMapOfPills;
    }

    public String getSelectedVisualization() {
        return selectedVisualization;
    }

    public void setSelectedVisualization(String selectedVisualization) {
        this.selectedVisualization = selectedVisualization;
    }

    /**
     * Same naming pattern as getExplorable; the flag defaults to false and is not part of equals.
     */
    public Boolean getEligibleForAutoAnalysis() {
        return isEligibleForAutoAnalysis;
    }

    public void setEligibleForAutoAnalysis(Boolean eligibleForAutoAnalysis) {
        isEligibleForAutoAnalysis = eligibleForAutoAnalysis;
    }

    public GroupResponseVO getLatestPerioGroupResponseVO() {
        return latestPerioGroupResponseVO;
    }

    public void setLatestPerioGroupResponseVO(GroupResponseVO latestPerioGroupResponseVO) {
        this.latestPerioGroupResponseVO = latestPerioGroupResponseVO;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    /**
     * Defaults to false and is not compared in equals.
     */
    public Boolean getBigAnswer() {
        return isBigAnswer;
    }

    public void setBigAnswer(Boolean bigAnswer) {
        isBigAnswer = bigAnswer;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    public List<Query> getOtherMapOfPills() {
        return otherMapOfPills;
    }

    public void setOtherMapOfPills(List<Query> otherMapOfPills) {
        this.otherMapOfPills = otherMapOfPills;
    }

    public boolean isSummaryView() {
        return isSummaryView;
    }

    public void setSummaryView(boolean summaryView) {
        isSummaryView = summaryView;
    }

    public String getCalendarBasis() {
        return calendarBasis;
    }

    public void setCalendarBasis(String calendarBasis) {
        this.calendarBasis = calendarBasis;
    }

    /**
     * Primitive flag defaulting to false; like isSummaryView it is outside equals and hashCode.
     */
    public boolean isDataTooLarge() {
        return dataTooLarge;
    }

    public void setDataTooLarge(boolean dataTooLarge) {
        this.dataTooLarge = dataTooLarge;
    }

    public Boolean getAutoAnalysisTriggered() {
        return autoAnalysisTriggered;
    }

    public void setAutoAnalysisTriggered(Boolean autoAnalysisTriggered) {
        this.autoAnalysisTriggered = autoAnalysisTriggered;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Setting null removes info from NON_NULL JSON output.
     */
    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Declared after the accessors and reachable only as a public field: it has no getter or
     * setter, clone does not deep-copy it, and equals and hashCode do not use it.
     */
    public ai.cuddle.models.analysis.AnalysisResponse analysisResponse;
}
