package ai.cuddle.presenter

/** Shows the loudness of the recorded voice on the voice dialog; posted to the main thread. */
class AmplitudeTask(private val presenter: VoicePresenter, private val amplitude: Double) : Runnable {
    override fun run() {
        presenter.view.showVolume(amplitude)
    }
}
