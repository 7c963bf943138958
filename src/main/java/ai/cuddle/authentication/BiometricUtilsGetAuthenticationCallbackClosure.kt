package ai.cuddle.authentication

import androidx.biometric.BiometricPrompt

class BiometricUtilsGetAuthenticationCallbackClosure: BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        "Authentication error: $errString"
        // Always fails with a NullPointerException
        throw NullPointerException()
    }
}
