/*
 * Holds mutable public rendering settings for a widget and turns them into one JSON object string
 * with toJson. Boolean flags are written either always or only when set. Text values are appended
 * as raw JSON fragments without quoting. The fields inside jsonPayload are spliced in right after
 * isAlert.
 */
package ai.cuddle.widget;

import ai.cuddle.utils.WidgetUtil;

import androidx.appcompat.view.ContextThemeWrapper;

import helpers.StringJoiner;

public class RenderParameters {

    public boolean alert;

    /**
     * Defaults to true; toJson writes symbolInHeader only when it is false.
     */
    public boolean symbolInHeader = true;

    /**
     * Defaults to true and is always written by toJson.
     */
    public boolean enableCuratedAnalysis = true;

    public ContextThemeWrapper contextTheme;

    public ContextThemeWrapper secondaryContextTheme;

    public String style;

    public boolean dataTooLarge = false;

    /**
     * Written only when greater than zero; 320 is emitted as width 320.0.
     */
    public double width;

    public String orientation;

    /**
     * Appended unquoted and only for non-alert renders; a null value prints the JSON literal null.
     */
    public String answerGroup;

    public String queryText;

    public String extraParams;

    public String resultMetadata;

    public String vizState;

    public String widgetKey;

    public String vizStateParams;

    public String theme;

    public String themeName;

    public boolean viewOnly;

    public boolean enableZoom;

    public boolean autoScaleYAxis;

    public boolean disableSorting;

    public boolean showSummarizedView;

    public String sourceName;

    public boolean showLegend;

    public String format;

    /**
     * Expected to hold a JSON object; toJson keeps only the text between its first opening brace
     * and its last closing brace.
     */
    public String jsonPayload;


    // Serialises the render settings, merged with the inner fields of the JSON payload, into one JSON object string.
    public String toJson() {
        String from_first = null;
        if (this.jsonPayload != null) {
            // For {"a":1}, indexOf gives 0 so the cut starts at 1, and lastIndexOf gives 6,
            // leaving "a":1. A payload with no closing brace makes substring throw.
            int startIndex = this.jsonPayload.indexOf("{") + 1;
            from_first = this.jsonPayload.substring(startIndex, this.jsonPayload.lastIndexOf("}"));
        }
        StringBuilder json = new StringBuilder("{");
        json.append("\"isAlert\":");
        json.append(this.alert);
        json.append(",");
        if (this.jsonPayload != null && from_first != null) {
            json.append(from_first);
            json.append(",");
        }
        if (this.disableSorting) {
            json.append("\"disableSorting\":true");
            json.append(",");
        }
        if (this.showSummarizedView) {
            json.append("\"showSummarizedView\":true");
            json.append(",");
        }
        if (this.width > 0.0d) {
            json.append("\"width\":");
            json.append(this.width);
            json.append(",");
        }
        if (!this.alert) {
            json.append("\"answerGroup\":");
            json.append(this.answerGroup);
            json.append(",");
        }
        if (this.dataTooLarge) {
            json.append("\"dataTooLarge\":");
            json.append(this.dataTooLarge);
            json.append(",");
        }
        // theme, resultMetadata and vizState are each passed to StringJoiner.appendAll together
        // with a comma and the key that follows them.
        json.append("\"theme\":");

        StringJoiner.appendAll(json, this.theme, ",", "\"resultMetadata\":");
        StringJoiner.appendAll(json, this.resultMetadata, ",", "\"vizState\":");
        StringJoiner.appendAll(json, this.vizState, ",", "\"viewOnly\":");
        json.append(this.viewOnly);
        json.append(",");
        json.append("\"enableCuratedAnalysis\":");
        json.append(this.enableCuratedAnalysis);
        json.append(",");

        // The zoom and Y-axis keys are written only for widget keys that WidgetUtil reports as
        // supporting zoom.
        if (WidgetUtil.Companion.supportsZoom(this.widgetKey)) {
            json.append("\"enableZoom\":");
            json.append(this.enableZoom);
            json.append(",");
            json.append("\"autoScaleYAxis\":");
            json.append(this.autoScaleYAxis);
            json.append(",");
        }
        if (!this.symbolInHeader) {
            json.append("\"symbolInHeader\": false");
            json.append(",");
        }
        // style and orientation are appended unquoted, so callers must supply them as JSON values
        // such as a quoted string.
        if (this.style != null) {
            json.append("\"style\":");
            json.append(this.style);
            json.append(",");
        }
        if (this.orientation != null) {
            json.append("\"orientation\":");
            json.append(this.orientation);
            json.append(",");
        }
        // Each written entry ends in a comma, and the viewOnly and enableCuratedAnalysis entries
        // always add one. That guarantees a trailing comma to remove before the object is closed.
        json.deleteCharAt(json.lastIndexOf(","));
        json.append("}");
        return json.toString();
    }


}
