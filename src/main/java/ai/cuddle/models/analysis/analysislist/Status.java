/*
 * Six status filters, each holding a display string that getValue returns. IN_PROGRESS maps to "In
 * progress", with a space, not to its constant name.
 */
package ai.cuddle.models.analysis.analysislist;

import org.jetbrains.annotations.NotNull;

public enum Status {
    ALL("All"),
    UNREAD("Unread"),
    COMPLETED("Completed"),
    IN_PROGRESS("In progress"),
    QUEUED("Queued"),
    FAILED("Failed");

    @NotNull
    private final String value;

    @NotNull
    public final String getValue() {
        return this.value;
    }

    private Status(String value) {
        this.value = value;
    }
}
