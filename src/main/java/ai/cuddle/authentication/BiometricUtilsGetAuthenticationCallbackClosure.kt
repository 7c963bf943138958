/*
 * Biometric prompt callback that forwards errors to the base implementation and keeps default
 * handling for success and failure.
 */
package ai.cuddle.authentication

import androidx.biometric.BiometricPrompt

class BiometricUtilsGetAuthenticationCallbackClosure: BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        "Authentication error: $errString"
        // Defers to the default error handling
        super.onAuthenticationError(errorCode, errString)
    }
}
