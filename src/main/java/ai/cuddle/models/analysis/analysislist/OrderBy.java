/*
 * Two sort orders, each mapped to the lowercase string that getValue returns; for example, UPDATED
 * maps to "updated".
 */
package ai.cuddle.models.analysis.analysislist;

import org.jetbrains.annotations.NotNull;

public enum OrderBy {
    UPDATED("updated"),
    TITLE("title");

    @NotNull
    private final String value;

    @NotNull
    public final String getValue() {
        return this.value;
    }

    private OrderBy(String value) {
        this.value = value;
    }
}
