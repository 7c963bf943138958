package ai.cuddle.models.query.interpretation.rank;

/**
 * Enum representing the type of category in a ranking context.
 * ATTRIBUTE: Represents a categorical attribute.
 * PERIODICITY: Represents a time-based periodicity.
 */
public enum CategoryType {
    /**
     * Declaration order fixes ordinal() and values() order; reordering changes both.
     */
    ATTRIBUTE,
    PERIODICITY
}
