/*
 * Lists the lifecycle states a curated analysis can be in.
 */
package ai.cuddle.models.curatedanalysis;

public enum Status {
    DRAFT,
    DRAFT_INCOMPLETE,
    DRAFT_COMPLETE,
    DRAFT_DISCARDED,
    PUBLISHED,
    PUBLISHED_DELETED
}
