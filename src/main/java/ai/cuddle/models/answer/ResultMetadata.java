/*
 * Carries metadata about a result for JSON transport: a length, a field count, an attribute list,
 * a size, a too-large flag, string-to-count entries in distinctBOs and a timeline. Jackson reads
 * and writes it through the getter and setter pairs, skipping unknown properties and omitting null
 * ones.
 */
package ai.cuddle.models.answer;

import ai.cuddle.StringBuilderFactory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import listformat.ListAppender;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
@JsonInclude(
    value = JsonInclude.Include.NON_NULL
)
public class ResultMetadata implements Serializable {
    private int length;
    private int fields;
    private List<Attribute> attributes;
    private long size;
    private boolean dataTooLarge;
    /**
     * This is the only collection created up front, so getDistinctBOs returns an empty map until a
     * setter replaces it, while attributes and resultTimeline start as null. The setter can still
     * store null.
     */
    private Map<String, Integer> distinctBOs = new HashMap<>();

    private ArrayList<ResultTimeLineObject> resultTimeline;

    public int getLength() {
        return this.length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getFields() {
        return this.fields;
    }

    public void setFields(int fields) {
        this.fields = fields;
    }

    public List<Attribute> getAttributes() {
        return this.attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isDataTooLarge() {
        return this.dataTooLarge;
    }

    public void setDataTooLarge(boolean dataTooLarge) {
        this.dataTooLarge = dataTooLarge;
    }

    /**
     * Returns the stored map itself, so a caller's put changes this object's state.
     */
    public Map<String, Integer> getDistinctBOs() {
        return this.distinctBOs;
    }

    public void setDistinctBOs(Map<String, Integer> distinctBOs) {
        this.distinctBOs = distinctBOs;
    }

    public ArrayList<ResultTimeLineObject> getResultTimeline() {
        return this.resultTimeline;
    }

    public void setResultTimeline(ArrayList<ResultTimeLineObject> resultTimeline) {
        this.resultTimeline = resultTimeline;
    }

    /**
     * Appends the scalar fields and collections in order, then hands the builder to ListAppender
     * with the attribute list and '}' as the closer. dataTooLarge is not written.
     */
    @Override
    public String toString() {
        return ListAppender.appendList(StringBuilderFactory.newBuilder("ResultMetadata{length=").append(length)
            .append(", fields=").append(fields).append(", size=").append(size).append(", distinctBOs=")
            .append(distinctBOs).append(", resultTimeline=").append(resultTimeline)
            .append(", curatedAnalysisMeta="), attributes, '}');
    }
}
