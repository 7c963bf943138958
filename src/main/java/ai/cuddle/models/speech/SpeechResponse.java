package ai.cuddle.models.speech;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Represents the response from a speech recognition service.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SpeechResponse {
    /**
     * Field names are capitalized to match the JSON keys. Unknown keys are ignored on read, and
     * null strings are left out on write.
     */
    @JsonProperty("RecognitionStatus")
    private String RecognitionStatus;

    @JsonProperty("DisplayText")
    private String DisplayText;

    /**
     * Offset and Duration are primitives, so a missing key leaves 0. NON_NULL never drops them
     * from output.
     */
    @JsonProperty("Offset")
    private long Offset;

    @JsonProperty("Duration")
    private long Duration;

    /**
     * Retrieves the display text associated with the speech response.
     *
     * @return The display text as a String.
     */
    public String getDisplayText() {
        return DisplayText;
    }

    /**
     * Retrieves the duration of the speech response.
     *
     * @return The duration as a long.
     */
    public long getDuration() {
        return Duration;
    }

    /**
     * Retrieves the offset of the speech response.
     *
     * @return The offset as a long.
     */
    public long getOffset() {
        return Offset;
    }

    /**
     * Retrieves the RecognitionStatus of the speech response.
     *
     * @return The RecognitionStatus as a String.
     */
    public String getRecognitionStatus() {
        return RecognitionStatus;
    }

    /**
     * Sets the DisplayText for the speech response.
     *
     * @param displayText The DisplayText to set.
     */
    public void setDisplayText(String displayText) {
        DisplayText = displayText;
    }

    /**
     * Sets the duration for the speech response.
     *
     * @param duration The duration to set.
     */
    public void setDuration(long duration) {
        Duration = duration;
    }

    /**
     * Sets the offset for the speech response.
     *
     * @param offset The offset to set.
     */
    public void setOffset(long offset) {
        Offset = offset;
    }

    /**
     * Sets the RecognitionStatus for the speech response.
     *
     * @param recognitionStatus The RecognitionStatus to set.
     */
    public void setRecognitionStatus(String recognitionStatus) {
        RecognitionStatus = recognitionStatus;
    }

    @Override
    public String toString() {
        // A null string prints as 'null' inside the quotes.
        return "SpeechResponse{" +
                "RecognitionStatus='" + RecognitionStatus + '\'' +
                ", DisplayText='" + DisplayText + '\'' +
                ", Offset=" + Offset +
                ", Duration=" + Duration +
                '}';
    }
}
