/*
 * Runs a one-shot delayed update for TrackFragmentNew. When the 100 ms timer finishes, it hides
 * the share icon and drops its bitmap. Then, unless the trackboard onboarding preference is
 * already true, it subscribes to the user config stream and stores the subscription on the
 * fragment.
 */
package ai.cuddle.fragments

import ai.cuddle.ActionDispatcher
import ai.cuddle.AskApplication
import ai.cuddle.utils.Utility
import android.os.CountDownTimer
import android.view.View
import consumers.AskResultConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

/**
 * Total and interval are both 100 ms, so onFinish fires once, about 100 ms after start().
 */
class TrackFragmentNewUpdateTracksClosure(private val fragment: TrackFragmentNew) :
        CountDownTimer(100, 100) {
    override fun onTick(millisUntilFinished: Long) {

    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    override fun onFinish() {
        if (fragment.binding.shareIcon != null) {
            fragment.binding.shareIcon.visibility = View.GONE
            fragment.binding.shareIcon.setImageBitmap(null)

            val callback = FragmentCallback(fragment, 5)

            // A missing preference reads as false, so the subscription is made until the
            // preference is set true.
            if (!Utility.getBooleanPref(fragment.context, "ONBOARDING_TRACKBOARD_INSIDE_VIEW", false)) {
                // Work is subscribed on the io scheduler while results are delivered on the main
                // thread; the four handlers are onNext, onError, onComplete and onSubscribe.
                fragment.subscription = AskApplication.userConfigSubject
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(AskResultConsumer(fragment, callback), FunctionalCallbacks.TRACK_UPDATE_ERROR, ActionDispatcher.ACTION_22, Functions.emptyConsumer())
            }
        }
    }
}
