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
                    presenter.view.showVoiceError()
                    return
                }
                val config = SpeechConfig.fromSubscription(subscriptionKey, "westus")
                config.speechRecognitionLanguage = Utility.getSpeechLocale(presenter.context)
                val recognizer = SpeechRecognizer(config)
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
                presenter.view.showVoiceError()
            }
        }
    }
}
