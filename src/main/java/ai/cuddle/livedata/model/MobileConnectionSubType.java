package ai.cuddle.livedata.model;

/**
 * Mobile connection sub types in the connectivity module.
 */
public enum MobileConnectionSubType {
    /**
     * Declaration order fixes ordinal() and values(); reordering changes anything stored by
     * ordinal.
     */
    LTE,
    GPRS,
    EDGE,
    HSDPA
}
