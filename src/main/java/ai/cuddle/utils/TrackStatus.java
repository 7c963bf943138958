/*
 * Enumerates three tracking states whose toString returns a string matching each constant's name.
 */
package ai.cuddle.utils;

public enum TrackStatus {
    TRACKABLE("TRACKABLE"),
    NOT_TRACKABLE("NOT_TRACKABLE"),
    TRACKED("TRACKED");
    private final String name;

    TrackStatus(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
