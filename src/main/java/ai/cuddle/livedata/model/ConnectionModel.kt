package ai.cuddle.livedata.model

/**
 * Container class for connection details with payload
 */
data class ConnectionModel(
    // Connection type which is WIFI, MOBILE or NO_CONNECTION
    var type: ConnectionType = ConnectionType.WIFI,
    // Connection sub type which is LTE, EDGE, HSDPA, GRPS
    var mobileConnectionSubType: MobileConnectionSubType? = null,
    // isConnected boolean value which indicated state of network
    var isConnected: Boolean = false
)
