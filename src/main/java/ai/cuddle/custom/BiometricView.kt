/*
 * LinearLayout that inflates a fingerprint-login row. Once setupBiometricLogin is called with the
 * LoginActivity, it builds a BiometricPrompt whose success is forwarded to that activity through
 * BioMetricViewInteractionListener, while errors and failed attempts show toasts. When the saved
 * auth type is EMAIL, it prepares a decrypting Cipher from the stored IV and hands it to
 * AttributeClickListener; otherwise a DispatchingClickListener is attached. biometricPrompt and
 * promptInfo are lateinit, so setupBiometricLogin must run before either is read.
 */
package ai.cuddle.custom

import ai.cuddle.AskApplication
import ai.cuddle.AttributeClickListener
import ai.cuddle.activities.InteractiveTextColorizer
import ai.cuddle.activities.LoginActivity
import ai.cuddle.adapters.DispatchingClickListener
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.databinding.BiometricViewBinding
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import android.content.Context
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

class BiometricView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    var interactionListener: BioMetricViewInteractionListener? = null

    lateinit var biometricPrompt: BiometricPrompt

    lateinit var promptInfo: BiometricPrompt.PromptInfo

    lateinit var binding: BiometricViewBinding

    init {
        setupView(context)
    }

    interface BioMetricViewInteractionListener {
         fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult)
     }

    private fun setupView(context: Context) {

        val inflater = LayoutInflater.from(context)

        val view = inflater.inflate(
            R.layout.biometric_view, this, false
        )

        binding = BiometricViewBinding.bind(view)

        addView(view)
    }

    /**
     * Shows the fingerprint row and makes it clickable, builds the prompt and its info, then picks
     * the click listener. It returns early with the row hidden if the stored key can no longer be
     * used.
     */
    @RequiresApi
    fun setupBiometricLogin(loginActivity: LoginActivity) {
        val callback: BiometricPrompt.AuthenticationCallback =
            object : BiometricPrompt.AuthenticationCallback() {
                // An error only shows a toast with the system's message; the listener is not told.
                override fun onAuthenticationError(
                    errorCode: Int, errString: CharSequence
                ) {
                    Toast.makeText(
                        loginActivity.applicationContext,
                        "Authentication error: $errString", Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    interactionListener?.onAuthenticationSucceeded(result)

                }

                override fun onAuthenticationFailed() {
                    Toast.makeText(
                        loginActivity.applicationContext,
                        "Authentication failed", Toast.LENGTH_SHORT
                    ).show()
                }
            }

        // The activity is stored as the listener, so it has to implement
        // BioMetricViewInteractionListener.
        interactionListener = loginActivity

        // The interactive colour is applied only when AskApplication.getTokens2 returns a value.
        if (AskApplication.getTokens2() != null) {
            InteractiveTextColorizer.applyInteractiveTextColor(binding.useFingerprint)
        }

        binding.useFingerprintLabel.visibility = View.VISIBLE
        binding.useFingerprintLabel.isClickable = true
        binding.useFingerprint.visibility = View.VISIBLE
        binding.useFingerprint.isClickable = true

        // First, i ll create an instance of the biometric prompt
        val executor = ContextCompat.getMainExecutor(loginActivity)


        // The main executor makes the callbacks run on the activity's main thread.
        biometricPrompt = BiometricPrompt(loginActivity, executor, callback)

        val promptInfoBuilder = BiometricPrompt.PromptInfo.Builder()

        promptInfoBuilder.setTitle(loginActivity.getString(R.string.EMAIL_LOGIN_SCREEN_LOGIN_BTN_TITLE))

        promptInfoBuilder.setSubtitle(loginActivity.getString(R.string.LOGIN_WITH_FINGERPRINT))

        // Lowercased and then capitalised, so "CANCEL" shows as "Cancel".
        promptInfoBuilder.setNegativeButtonText(loginActivity.getString(R.string.ALERT_BTN_CANCEL).lowercase().capitalize())

        promptInfo = promptInfoBuilder.build()

        if (Utility.getStringPreference(loginActivity, "SAVED_AUTHTYPE_FOR_BIOMETRIC", null).equals("EMAIL")) {

            val cipher = Utility.getCipher()

            val secretKey = Utility.getSecretKey()

            val encryptedPasswordData = Utility.getStringPreference(loginActivity, "SAVED_PASSWORD_FOR_BIOMETRIC", null)

            if (encryptedPasswordData != null) {

                // Stored as "<iv>_acme_<encrypted password>"
                val splitArray = encryptedPasswordData.split("_acme_")

                // Exactly one separator must be present; any other split skips cipher
                // initialisation and goes straight to attaching the listener.
                if (splitArray.count() == 2) {

                    val initializationVector = splitArray[0]

                    // The IV part is Base64 without padding and must be decoded with the same flag
                    // it was encoded with.
                    val initializationParameterSpec = IvParameterSpec(
                        Base64.decode(
                            initializationVector, Base64.NO_PADDING
                        )
                    )

                    try {
                        // Android's keystore throws KeyPermanentlyInvalidatedException once the
                        // key can no longer be used, for example after biometric enrolment
                        // changes.
                        cipher.init(Cipher.DECRYPT_MODE, secretKey, initializationParameterSpec)
                    } catch (e: KeyPermanentlyInvalidatedException) {
                        LoggerUtility.logInfo(
                            "KeyPermanentlyInvalidatedException", e.message
                        )
                        // Hides the row and leaves it unclickable, and the return means no click
                        // listener is attached.
                        binding.useFingerprintLabel.visibility = View.GONE
                        binding.useFingerprintLabel.isClickable = false
                        binding.useFingerprint.visibility = View.GONE
                        binding.useFingerprint.isClickable = false
                        return
                    }

                }
            }

            // The same cipher instance, initialised above when the data was valid, is handed to
            // the click listener.
            binding.useFingerprint.setOnClickListener(AttributeClickListener(this, cipher))
        }
        else {
            binding.useFingerprint.setOnClickListener(DispatchingClickListener(this))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
