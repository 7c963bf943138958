/*
 * Two read states with display strings. UNREAD maps to "UnRead", unlike the "Unread" that
 * Status.UNREAD uses.
 */
package ai.cuddle.models.analysis.analysislist;

import org.jetbrains.annotations.NotNull;

public enum ReadStatus {
    READ("Read"),
    UNREAD("UnRead");

    @NotNull
    private final String value;

    @NotNull
    public final String getValue() {
        return this.value;
    }

    private ReadStatus(String value) {
        this.value = value;
    }
}
