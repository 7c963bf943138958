/*
 * Full-screen welcome dialog whose message and image resource come from newInstance arguments. The
 * listener is the host context when it implements the interface; it is set in onAttach and cleared
 * in onDetach. The start button logs analytics, passes ACTION_START to the listener and posts a
 * MultiTargetRunnable. onStart stretches the dialog window to fill the screen in both directions.
 */
package ai.cuddle.dialog

import ai.cuddle.MultiTargetRunnable
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.databinding.OnboardingFullscreenBinding
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** The welcome screen shown once after the first sign-in: a picture, a message and a start button. */
class FullScreenOnboardingDialog : DialogFragment() {

    interface OnFullScreenOnboardingInteractionListener {
        fun onOnboardingAction(action: String?)
        /**
         * The empty default lets implementers skip this callback.
         */
        fun onOnboardingComplete() {}
    }

    lateinit var binding: OnboardingFullscreenBinding
    var mListener: OnFullScreenOnboardingInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the attached context is checked, not a parent fragment; otherwise the listener is
        // null.
        mListener = context as? OnFullScreenOnboardingInteractionListener
    }

    override fun onDetach() {
        mListener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardingFullscreenBinding.inflate(inflater, container, false)
        binding.onboardingMessage.text = arguments?.getString(ARG_MESSAGE)
        // getInt gives 0 for a missing key, and 0 leaves the layout's own image in place.
        val image = arguments?.getInt(ARG_IMAGE) ?: 0
        if (image != 0) binding.onboardingImage.setImageResource(image)
        binding.onboardingButton.setOnClickListener {
            AnalyticsHelper.logEventWithDefaults("Onboarding_Welcome_Start")
            mListener?.onOnboardingAction(ACTION_START)
            // The runnable is posted to the main looper, so it runs after this click handler
            // returns.
            Handler(Looper.getMainLooper()).post(MultiTargetRunnable(this))
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog, as when the fragment is shown embedded, the safe call does nothing.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        private const val ARG_MESSAGE = "MESSAGE"
        private const val ARG_IMAGE = "IMAGE"
        const val ACTION_START = "START"

        fun newInstance(message: String, imageRes: Int): FullScreenOnboardingDialog {
            val dialog = FullScreenOnboardingDialog()
            dialog.arguments = Bundle().apply {
                putString(ARG_MESSAGE, message)
                putInt(ARG_IMAGE, imageRes)
            }
            return dialog
        }
    }
}
