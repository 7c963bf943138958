/*
 * Describes a dropdown for choosing among measures: its dropdown value, title, source and a list
 * of Option entries. It is bound by Jackson, skipping unknown keys and omitting nulls.
 */
package ai.cuddle.models.chart;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MultiMeasureCallback {
    private String dropdown;
    /**
     * Starts as null rather than an empty list, so a response without options leaves it null and
     * it is not written on output; callers must null-check before iterating.
     */
    private List<Option> options = null;
    private String title;
    private String source;

    public String getDropdown() {
        return dropdown;
    }

    public List<Option> getOptions() {
        return options;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public void setDropdown(String dropdown) {
        this.dropdown = dropdown;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The options list prints through List.toString, which calls Option.toString on each element,
     * so one line shows every entry's name, display name and selected flag.
     */
    @Override
    public String toString() {
        return "MultiMeasureCallback{" +
                "dropdown='" + dropdown + '\'' +
                ", options=" + options +
                ", title='" + title + '\'' +
                ", source='" + source + '\'' +
                '}';
    }
}
