/*
 * A dialog for asking a question by voice or by typing. onViewCreated makes a VoicePresenter for
 * recording, finds who receives questions, and wires up the mic, the close image and the text
 * field. The VoiceDialogView overrides then move the screen between the listening, processing,
 * result and error states. The listening flag links them: the start, stop and transcript steps set
 * it, and showVoiceError reads it to pick its message. A nonblank question, spoken or typed, goes
 * to the callbacks, and the dialog then hides with a circular reveal.
 */
package ai.cuddle.custom

import ai.cuddle.databinding.DialogVoiceLayoutBinding
import ai.cuddle.presenter.VoicePresenter
import ai.cuddle.sift.R
import ai.cuddle.views.VoiceDialogView

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.DialogFragment

import com.transitionseverywhere.Fade
import com.transitionseverywhere.TransitionManager

import kotlin.math.hypot

/**
 * The voice question dialog: records the question, shows what was understood, and hands the
 * question to [IVoiceDialogCallbacks] (the Ask screen).
 */
class VoiceDialog : DialogFragment(), VoiceDialogView {

    /** Receives the question asked by voice, or picked from the recent questions. */
    interface IVoiceDialogCallbacks {
        fun onQuestionAsked(question: String)
    }

    lateinit var binding: DialogVoiceLayoutBinding
    var presenter: VoicePresenter? = null
    var callbacks: IVoiceDialogCallbacks? = null
    private var listening = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MyAppDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here, because the dialog fragment adds the returned root itself.
        binding = DialogVoiceLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is made for each created view, and onDestroyView stops its recording.
        presenter = VoicePresenter(this, requireContext())
        // Looks first for the fragment tagged ASK_FRAGMENT in the parent manager, then at the host
        // activity. If neither implements the interface, callbacks stays null and asked questions
        // go nowhere.
        callbacks = parentFragmentManager.findFragmentByTag("ASK_FRAGMENT") as? IVoiceDialogCallbacks
            ?: activity as? IVoiceDialogCallbacks
        // The mic stays hidden until showVoiceReady shows it, or until showVoiceError does while
        // not listening.
        binding.micImage.visibility = View.INVISIBLE
        binding.micImage.setOnClickListener {
            resetLayout()
            startListening()
        }
        binding.imageView4.setOnClickListener { revealShow(false, dialog) }
        binding.textView27.setOnClickListener { onKeyboardOpen() }
        // Search and done both ask the question, and returning false leaves the action unconsumed.
        binding.textView27.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                askQuestion(textView.text.toString())
            }
            false
        }
        VoiceDialogOnCreateClosure4x1(this).start()
        VoiceDialogOnCreateClosure6x1(this).start()
    }

    override fun onDestroyView() {
        // Recording is stopped before the view is torn down, and the flag is cleared with it.
        presenter?.stopRecording()
        listening = false
        super.onDestroyView()
    }

    /** Back to the first state: nothing understood yet, the status line shown. */
    fun resetLayout() {
        binding.textView27.setText("")
        binding.textView27.isCursorVisible = false
        binding.listening.visibility = View.VISIBLE
        binding.containerLayout.visibility = View.VISIBLE
        binding.micAnim.visibility = View.GONE
    }

    /** The question is being typed: the text shrinks to the typing size and the cursor shows. */
    fun onKeyboardOpen() {
        presenter?.stopRecording()
        listening = false
        // This is 18sp in pixels, because textSize is in pixels: at a scaled density of 3 it is
        // 54px, and the animation runs from the current size to that value.
        val typingSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
        val animator = ValueAnimator.ofFloat(binding.textView27.textSize, typingSize)
        animator.addUpdateListener(TextSizeUpdater(this))
        animator.addListener(VoiceDialogOnKeyboardOpenClosure2(this))
        animator.start()
    }

    /** Reveals the dialog's content, or hides it and then closes the dialog. */
    fun revealShow(show: Boolean, dialog: Dialog?) {
        val view = binding.containerLayout
        val cx = view.width / 2
        val cy = view.height
        // The reveal is centred at the bottom middle with the view's diagonal as its radius. For a
        // 300 by 400 view that radius is 500, more than the 427 to the far top corners, so the
        // circle covers the whole view.
        val radius = hypot(view.width.toDouble(), view.height.toDouble()).toFloat()
        // A circular reveal cannot start on a detached view, so the end state is applied at once
        // instead.
        if (!view.isAttachedToWindow) {
            if (!show) dialog?.dismiss() else view.visibility = View.VISIBLE
            return
        }
        if (show) {
            view.visibility = View.VISIBLE
            ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, radius).start()
        } else {
            val animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, radius, 0f)
            animator.addListener(VoiceDialogRevealShowClosure2(dialog, this))
            animator.start()
        }
    }

    private fun askQuestion(question: String) {
        // Text that is blank or only whitespace is ignored, and the dialog stays open.
        if (question.isBlank()) return
        callbacks?.onQuestionAsked(question)
        // The question goes out before the dialog starts hiding.
        revealShow(false, dialog)
    }

    override fun startListening() {
        listening = true
        binding.listening.visibility = View.VISIBLE
        binding.listening.setText(R.string.VOICE_DIALOG_LISTENING)
        binding.shape.visibility = View.VISIBLE
        presenter?.startRecording()
    }

    override fun stopListening() {
        listening = false
        binding.shape.visibility = View.INVISIBLE
        binding.micAnim.visibility = View.VISIBLE
        binding.listening.setText(R.string.VOICE_DIALOG_PROCESSING)
    }

    override fun showTranscript(result: String?) {
        listening = false
        // A null or blank result counts as an error. Listening was just cleared, so the error text
        // and the mic show.
        if (result.isNullOrBlank()) {
            showVoiceError()
            return
        }
        binding.micAnim.visibility = View.GONE
        val fade = Fade()
        fade.addListener(VoiceDialogOnSuccessResponseClosure())
        TransitionManager.beginDelayedTransition(binding.containerLayout, fade)
        binding.textView27.setText(result)
        binding.listening.visibility = View.INVISIBLE
        // The transcript is put in the text field and asked at once, with no chance to edit it.
        askQuestion(result)
    }

    override fun showVolume(rmsDB: Double?) {
        // The louder the voice, the bigger the ripple behind the microphone
        val scale = 1f + ((rmsDB ?: 0.0).coerceIn(0.0, 100.0) / 100.0).toFloat()
        // Example: 50 dB gives a scale of 1.5, anything from 100 up gives 2, and null or negative
        // gives 1.
        binding.shape.scaleX = scale
        binding.shape.scaleY = scale
    }

    override fun showVoiceError() {
        binding.micAnim.visibility = View.GONE
        if (listening) {
            // Recording has (re)started: the status line asks for the question
            binding.listening.setText(R.string.VOICE_DIALOG_LISTENING)
        } else {
            // When not listening, the error text shows and the mic comes back for another try.
            binding.listening.setText(R.string.VOICE_DIALOG_ERROR)
            binding.micImage.visibility = View.VISIBLE
        }
        binding.listening.visibility = View.VISIBLE
    }

    override fun isListening(): Boolean = listening

    override fun showVoiceReady() {
        binding.listening.setText(R.string.VOICE_DIALOG_READY)
        binding.micImage.visibility = View.VISIBLE
    }
}
