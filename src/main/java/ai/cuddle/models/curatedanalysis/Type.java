/*
 * Kinds of elements in a curated analysis, each carrying a string that matches its own constant
 * name.
 */
package ai.cuddle.models.curatedanalysis;

import org.jetbrains.annotations.NotNull;

public enum Type {
    ALL_BO_OF_ATTRIBUTE("ALL_BO_OF_ATTRIBUTE"),
    ATTRIBUTE("ATTRIBUTE"),
    BUSINESS_OBJECT("BUSINESS_OBJECT"),
    MEASURE("MEASURE");

    @NotNull
    private final String type;

    /**
     * The stored string equals the constant's name, so getType returns the same text as name().
     */
    Type(String type) {
        this.type = type;
    }

    @NotNull
    public final String getType() {
        return type;
    }
}
