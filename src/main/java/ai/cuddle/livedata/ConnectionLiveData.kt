package ai.cuddle.livedata

import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.livedata.model.ConnectionModel
import ai.cuddle.livedata.model.ConnectionType
import ai.cuddle.livedata.model.MobileConnectionSubType

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

import androidx.lifecycle.LiveData

/**
 * Basically this is the object holder class which is observed to get data from the source.
 */
class ConnectionLiveData(val context: Context) : LiveData<ConnectionModel>() {
    // broadcast receiver for network changes
    private val networkReceiver = object : BroadcastReceiver() {
        // Registered without a handler, so this runs on the main thread, where assigning value is
        // allowed.
        override fun onReceive(context: Context, intent: Intent) {
            // Only handle broadcasts that carry extras
            if (intent.extras != null) {
                // connectivityManager is declared below this receiver, but it is only read here
                // after construction has finished, so it is already set.
                val activeNetwork = connectivityManager.activeNetworkInfo
                // A null active network and a network that exists but is not connected both end up
                // as NO_CONNECTION with no subtype.
                if (null != activeNetwork && activeNetwork.isConnected) {
                    // Network types other than wifi and mobile leave value unchanged, though the
                    // connected message below is still logged.
                    when (activeNetwork.type) {
                        // In case of wifi network coonected
                        ConnectivityManager.TYPE_WIFI -> {
                            value = ConnectionModel(ConnectionType.WIFI, null, true)
                        }
                        // In case of mobile network
                        ConnectivityManager.TYPE_MOBILE -> when (activeNetwork.subtype) {
                            TelephonyManager.NETWORK_TYPE_GPRS -> {
                                value = ConnectionModel(
                                    ConnectionType.MOBILE,
                                    MobileConnectionSubType.GPRS,
                                    true
                                )
                            }
                            TelephonyManager.NETWORK_TYPE_EDGE -> {
                                value = ConnectionModel(
                                    ConnectionType.MOBILE,
                                    MobileConnectionSubType.EDGE,
                                    true
                                )
                            }
                            TelephonyManager.NETWORK_TYPE_LTE -> {
                                value = ConnectionModel(
                                    ConnectionType.MOBILE,
                                    MobileConnectionSubType.LTE,
                                    true
                                )
                            }
                            TelephonyManager.NETWORK_TYPE_HSDPA -> {
                                value = ConnectionModel(
                                    ConnectionType.MOBILE,
                                    MobileConnectionSubType.HSDPA,
                                    true
                                )
                            }
                            else -> {
                                // Any mobile subtype not listed above, including an unknown one,
                                // is reported as LTE.
                                value = ConnectionModel(
                                    ConnectionType.MOBILE,
                                    MobileConnectionSubType.LTE,
                                    true
                                )
                            }
                        }
                    }
                    // Logged for every connected type, wifi included.
                    LoggerUtility.logInfo("ConnectionLiveData", "Mobile is connected to the internet")
                } else {
                    // For no connection payload is false as no network available
                    value = ConnectionModel(ConnectionType.NO_CONNECTION, null, false)
                    LoggerUtility.logInfo("ConnectionLiveData", "Mobile is not connected to the internet")
                }
            }
        }
    }

    // Connectivity manager use for fetching network details
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * When the LiveData is active, register the BroadcastReceiver.
     */
    override fun onActive() {
        // Set intent filter to receive connection action changed
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // Register receiver with the specifiying context
        context.registerReceiver(networkReceiver, intentFilter)
    }

    /**
     * When the ConnectionLiveData is no longer used,
     * Un-register the BroadcastReceiver.
     */
    override fun onInactive() {
        // Unregister broadcast
        context.unregisterReceiver(networkReceiver)
    }
}
