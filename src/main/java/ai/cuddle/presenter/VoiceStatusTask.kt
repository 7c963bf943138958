package ai.cuddle.presenter

import ai.cuddle.activities.ActionRunnable
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.utils.Utility

import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognizer

/**
 * A step of voice recognition that runs on the main thread, selected by [status]:
 * 0 starts recognition with the Speech SDK (ARM devices), 1 stops the recording after the silence
 * that follows speech, 3 and 4 report a failed speech-to-text request (error reply, I/O failure).
 */
class VoiceStatusTask(private val presenter: VoicePresenter, private val status: Int) : Runnable {

    override fun run() {
        when (status) {
            0 -> {
                val subscriptionKey = Utility.getStringPreference(presenter.context, "VOICE_SUBSCRIPTION_KEY", null)
                if (subscriptionKey.isNullOrEmpty()) {
                    showError()
                    return
                }
                val recognizer = try {
                    val config = SpeechConfig.fromSubscription(subscriptionKey, "westus")
                    config.speechRecognitionLanguage = Utility.getSpeechLocale(presenter.context)
                    SpeechRecognizer(config)
                } catch (error: Throwable) {
                    // The SDK's native library could not be loaded on this device
                    LoggerUtility.logWarning("Voice", "Speech SDK unavailable ${error.localizedMessage}")
                    showError()
                    return
                }
                val task = recognizer.recognizeOnceAsync()
                Thread {
                    try {
                        val result = task.get()
                        presenter.handler.post(ActionRunnable(presenter, result))
                    } catch (ex: Exception) {
                        LoggerUtility.logWarning("Voice", "Speech recognition failed ${ex.localizedMessage}")
                        presenter.handler.post(VoiceStatusTask(presenter, 4))
                    } finally {
                        recognizer.close()
                    }
                }.start()
            }
            1 -> presenter.stopRecording()
            else -> {
                LoggerUtility.logWarning("Voice", "Speech to text failed, status $status")
                showError()
            }
        }
    }

    private fun showError() {
        if (presenter.view.isListening()) {
            presenter.view.stopListening()
        }
        presenter.view.showVoiceError()
    }
}
