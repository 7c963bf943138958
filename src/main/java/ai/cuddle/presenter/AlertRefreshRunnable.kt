/*
 * Runnable that calls fetchAlerts on the held AlertViewModel when run; doNotChoke values 0, 1 and
 * any other all lead to the same call.
 */
package ai.cuddle.presenter

import ai.cuddle.viewmodel.AlertViewModel

class AlertRefreshRunnable(
    @JvmField val viewModelPendingIntent: AlertViewModel,
    @JvmField val doNotChoke: Int
) : Runnable {
    override fun run() {
        when (doNotChoke) {
            0 -> {
                viewModelPendingIntent.fetchAlerts()
            }
            1 -> {
                viewModelPendingIntent.fetchAlerts()
            }
            else -> {
                viewModelPendingIntent.fetchAlerts()
            }
        }
    }
}
