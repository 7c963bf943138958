/*
 * Checks whether weak-class biometric authentication is available on the device.
 */
package ai.cuddle.authentication

import android.content.Context

import androidx.biometric.BiometricManager

class BiometricUtils {
    fun canAuthenticate(context: Context):Int {
        val biometricManager = BiometricManager.from(context)
        // Returns BiometricManager's status code unchanged; BIOMETRIC_SUCCESS means usable.
        val c = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
        return c
    }
}
