package ai.cuddle.livedata.model;

/**
 * Connection Types for the network connectivity.
 */
public enum ConnectionType {
    /**
     * Declaration order fixes ordinal() and values(); reordering changes anything stored by
     * ordinal.
     */
    NO_CONNECTION,
    WIFI,
    MOBILE
}
