package ai.cuddle.models.analysis.analysislist;

/**
 * Sort order of the auto analysis list.
 */
public enum Order {
    RECENT_FIRST,
    TITLE_A_Z,
    TITLE_Z_A,
    OLDEST_FIRST
}
