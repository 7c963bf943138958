/*
 * Mutable holder for one alert: a document id, answer, visualization and outlier payloads kept as
 * raw JSON strings, a status, a creation time and a parsed AlertResponse. Every field is public
 * and nullable, so readers reach the fields directly or through the getters and must handle null.
 */
package ai.cuddle.models.alert;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(
        parameters = 1
)
public final class AlertWraper {
    @Nullable
    public String docId;
    @Nullable
    public String answerJson;
    @Nullable
    public String visualizationJson;
    @Nullable
    public String status;
    /**
     * Boxed Long, so an absent creation time stays null instead of defaulting to zero.
     */
    @Nullable
    public Long createdTime;
    @Nullable
    public String outlierJson;
    /**
     * Held alongside the raw JSON strings, but nothing here keeps it in step with answerJson or
     * the other strings.
     */
    @Nullable
    public AlertResponse alertResponse;

    public final void setDocId(@Nullable String docId) {
        this.docId = docId;
    }

    @Nullable
    public final String getAnswerJson() {
        return this.answerJson;
    }

    public final void setAnswerJson(@Nullable String answerJson) {
        this.answerJson = answerJson;
    }

    @Nullable
    public final String getVisualizationJson() {
        return this.visualizationJson;
    }

    public final void setVisualizationJson(@Nullable String visualizationJson) {
        this.visualizationJson = visualizationJson;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    public final void setCreatedTime(@Nullable Long createdTime) {
        this.createdTime = createdTime;
    }

    public final void setOutlierJson(@Nullable String outlierJson) {
        this.outlierJson = outlierJson;
    }

    @Nullable
    public final AlertResponse getAlertResponse() {
        return this.alertResponse;
    }

    public final void setAlertResponse(@Nullable AlertResponse alertResponse) {
        this.alertResponse = alertResponse;
    }
}
