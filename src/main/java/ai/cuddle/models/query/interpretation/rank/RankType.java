package ai.cuddle.models.query.interpretation.rank;

/**
 * Enum representing the rank type.
 * TOP: Highest rank or top-ranking.
 * BOTTOM: Lowest rank or bottom-ranking.
 */
public enum RankType {
    /**
     * Declaration order fixes ordinal() and values() order; reordering changes both.
     */
    TOP,
    BOTTOM
}
