/*
 * Drives voice capture for a voice dialog, starting and stopping a RecordVoiceTask and reacting to
 * its callbacks. voiceDetected and silenceStartTime track whether speech has been heard and when
 * the current quiet spell began, and both reset when recording finishes. UI work from amplitude
 * callbacks is posted to the main looper through AmplitudeTask and VoiceStatusTask. A finished
 * recording's token is handed to ActionRunnable on a new thread, but only while the view is still
 * listening.
 */
package ai.cuddle.presenter

import ai.cuddle.activities.ActionRunnable
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.StringBuilderFactory
import ai.cuddle.utils.RecordVoiceTask
import ai.cuddle.views.VoiceDialogView

import android.content.Context
import android.os.AsyncTask
import android.os.Build
import android.os.Handler
import android.os.Looper

import java.io.File
import java.util.Date

class VoicePresenter(
    val view: VoiceDialogView,
    val context: Context
) : BasePresenter, RecordVoiceTask.IRecordVoiceCallback {
    var voiceDetected: Boolean = false

    var silenceStartTime: Long = 0
    var recordTask: RecordVoiceTask? = null
    var handler: Handler = Handler(Looper.getMainLooper())

    override fun onRecordingStarted() {
    }

    override fun onAmplitude(amplitude: Double) {
        // A reading of 20.0 or more counts as voice and clears any silence clock.
        if (amplitude >= 20.0) {
            voiceDetected = true
            silenceStartTime = 0
            val updateStringRunnable: Runnable = AmplitudeTask(this, amplitude)
            val uiHandler = Handler(Looper.getMainLooper())
            uiHandler.post(updateStringRunnable)
        } else {
            if (voiceDetected) {
                // Zero means no silence is in progress, so the first quiet sample after speech
                // starts the clock.
                if (silenceStartTime == 0L)
                    silenceStartTime = Date().time
                // Finish once the silence after detected voice lasts longer than two seconds
                if (Date().time - silenceStartTime > 2000L) {
                    LoggerUtility.logInfo("Voice", "Voice detected from 2 second silence")
                    // silenceStartTime is not reset here, so every later quiet sample posts this
                    // task again until recording finishes.
                    val runnable: Runnable = VoiceStatusTask(this, 1)
                    val mainHandler = Handler(Looper.getMainLooper())
                    mainHandler.post(runnable)
                }
            }
        }
    }

    override fun onRecordingFinished(token: String?) {
        voiceDetected = false
        silenceStartTime = 0
        // State is cleared before this check, so a finish after the view stopped listening still
        // resets detection.
        if (!view.isListening()) return
        view.stopListening()
        Thread(ActionRunnable(token!!, this)).start()
    }

    /**
     * True when any ABI name contains arm and the SDK is above LOLLIPOP_MR1.
     */
    val isArmRecordingSupported: Boolean
        get() {
            val osABI = Build.SUPPORTED_ABIS
            var isARM = false
            for (i in osABI) {
                if (i.contains("arm")) {
                    isARM = true
                    break
                }
            }
            return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && isARM
        }

    fun startRecording() {
        // When the property is true, no recording happens: the error view shows and
        // VoiceStatusTask with status 0 runs after 500 ms.
        if (isArmRecordingSupported) {
            view.showVoiceError()
            Handler(Looper.getMainLooper()).postDelayed(
                VoiceStatusTask(
                    this,
                    0
                ), 500
            )
        } else {
            // An AsyncTask can run only once, so a new task is made when none exists, a pending
            // one was cancelled, or the last one finished; a running task returns early.
            if (recordTask == null) {
                recordTask = RecordVoiceTask(context, this)
            } else {
                if (recordTask?.getStatus() == AsyncTask.Status.PENDING) {
                    if (recordTask?.isCancelled() == true)
                        recordTask = RecordVoiceTask(context, this)

                } else if (recordTask?.getStatus() == AsyncTask.Status.RUNNING) {
                    return
                } else if (recordTask?.getStatus() == AsyncTask.Status.FINISHED) {
                    recordTask = RecordVoiceTask(context, this)
                }
            }
            // The name uses epoch seconds, so two starts within the same second target the same
            // file.
            val voiceFile = File(
                context.getFilesDir(),
                StringBuilderFactory.newBuilder("recording_").append((System.currentTimeMillis() / 1000))
                    .append(".wav").toString()
            )
            val fileLocation = voiceFile.absolutePath
            recordTask?.execute(voiceFile)
            view.showVoiceError()
        }
    }

    /**
     * Acts only when isArmRecordingSupported is false and the task is uncancelled and running,
     * signalling it through isRecording rather than cancelling it.
     */
    fun stopRecording() {
        if (!isArmRecordingSupported) {
            if (recordTask?.isCancelled() == false) {
                if (recordTask?.getStatus() == AsyncTask.Status.RUNNING) {
                    recordTask?.isRecording?.set(false)
                }
            }
        }
    }

}
