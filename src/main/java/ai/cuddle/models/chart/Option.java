/*
 * One selectable entry in a chart dropdown, pairing an internal name with the label shown and a
 * selected flag. The JSON names are pinned by annotations on the fields and on each accessor.
 */
package ai.cuddle.models.chart;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Option {

	/**
	 * The explicit names match the field names, so renaming a field or accessor in Java does not
	 * change the JSON key.
	 */
	@JsonProperty("name")
	private String name;
	@JsonProperty("displayName")
	private String displayName;
	/**
	 * Primitive, so an entry whose JSON has no selected key reads as not selected.
	 */
	@JsonProperty("selected")
	private boolean selected;

	@JsonProperty("displayName")
	public String getDisplayName() {
		return displayName;
	}

	@JsonProperty("name")
	public String getName() {
		return name;
	}

	@JsonProperty("selected")
	public boolean isSelected() {
		return selected;
	}

	@JsonProperty("displayName")
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@JsonProperty("name")
	public void setName(String name) {
		this.name = name;
	}

	@JsonProperty("selected")
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public String toString() {
		return "Option{" +
				"name='" + name + '\'' +
				", displayName='" + displayName + '\'' +
				", selected=" + selected +
				'}';
	}
}
