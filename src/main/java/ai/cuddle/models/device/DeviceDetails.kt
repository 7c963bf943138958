/*
 * Holds a device's os, fcmToken and deviceId, all nullable, without defaults.
 */
package ai.cuddle.models.device

import java.io.Serializable

data class DeviceDetails(
    var os: String?,
    var fcmToken: String?,
    var deviceId: String?
) : Serializable
