/*
 * Fixed catalogue of explore sections, each pairing an optional section title with a GroupConfig
 * built from eleven positional arguments: three booleans, two strings, four more booleans and two
 * trailing nulls. Callers read the title and config through the getters, and every constant builds
 * its own GroupConfig instance.
 */
package ai.cuddle.models.answer.explore;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
@JsonInclude(
        value = JsonInclude.Include.NON_NULL
)
public enum GroupType {
    /**
     * Has no section title, as with TREND, so getSectionTitle returns null for these two and
     * callers must handle null.
     */
    PERIOD_AGO(null, new GroupConfig(true, true, false, "grid_2", "card_dd_single", false, false, true, false, null, null)),
    TREND(null, new GroupConfig(true, false, false, "grid_1", "card_single", false, false, false, true, null, null)),
    TARGET_MEASURES("Achievement", new GroupConfig(true, true, false, "grid_1", "card_carousel", false, true, true, true, null, null)),
    DRIVER("Drivers", new GroupConfig(true, true, false, "grid_2", "card_carousel", false, false, false, true, null, null)),
    /**
     * Uses the same GroupConfig arguments as TOP_MEASURE; the two differ only in title.
     */
    RELATED_MEASURES("Frequently viewed together", new GroupConfig(true, true, false, "grid_2", "card_grid", false, true, true, true, null, null)),
    TOP_MEASURE("Related Measures", new GroupConfig(true, true, false, "grid_2", "card_grid", false, true, true, true, null, null)),
    SEGMENT_ATTRIBUTES("Key Segments", new GroupConfig(true, true, false, "grid_2", "card_dd_single", true, true, true, false, null, null)),
    DIAGNOSTIC_ALERT("Related Nudges", new GroupConfig(false, true, true, "list_rich", "card_nudge_carousel", true, true, false, false, null, null)),
    RECOMMENDED_QUESTIONS("People viewing this answer also ask", new GroupConfig(false, true, false, "list_simple", "card_list", false, false, false, false, null, null)),
    TOP_BUSINESS_OBJECTS("Related Business Areas", new GroupConfig(false, true, false, "list_pills", "card_pills", false, false, false, false, null, null)),
    /**
     * Has the same title and GroupConfig arguments as TOP_BUSINESS_OBJECTS, so only the constant
     * itself tells the two apart.
     */
    BREAKUP_BUSINESS_OBJECTS("Related Business Areas", new GroupConfig(false, true, false, "list_pills", "card_pills", false, false, false, false, null, null));

    private final String sectionTitle;
    private final GroupConfig groupConfig;

    public String getSectionTitle() {
        return this.sectionTitle;
    }

    public GroupConfig getGroupConfig() {
        return this.groupConfig;
    }

    private GroupType(String sectionTitle, GroupConfig groupConfig) {
        this.sectionTitle = sectionTitle;
        this.groupConfig = groupConfig;
    }

}
