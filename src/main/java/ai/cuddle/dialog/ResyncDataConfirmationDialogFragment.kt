/*
 * On creation the dialog calls resetResyncData for the current user on the IO scheduler and shows
 * the result on the main thread. It cannot be dismissed until that call ends; after that, either
 * outcome lets the user close it. The subscription sits in a CompositeDisposable that is cleared
 * with the view, so a late result never touches the views of a destroyed layout.
 */
package ai.cuddle.dialog

import ai.cuddle.AskApplication
import ai.cuddle.databinding.FragmentResyncDataConfirmationDialogBinding
import ai.cuddle.service.IAskService
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** The server asked for the user's data to be synced again: its request is cleared while the data downloads again. */
class ResyncDataConfirmationDialogFragment : DialogFragment() {

    lateinit var binding: FragmentResyncDataConfirmationDialogBinding
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Locked while the request runs; showStatus unlocks it.
        isCancelable = false
        binding = FragmentResyncDataConfirmationDialogBinding.inflate(inflater, container, false)
        binding.statusText.setText(R.string.RESYNC_DATA_IN_PROGRESS)
        disposables.add(
            Utility.getApiClient().create(IAskService::class.java)
                .resetResyncData(Utility.getUserId(AskApplication.context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showStatus(R.string.RESYNC_DATA_DONE) }, { showStatus(R.string.RESYNC_DATA_FAILED) })
        )
        return binding.root
    }

    /**
     * Takes the done or failed string; both outcomes make the dialog cancelable.
     */
    private fun showStatus(status: Int) {
        binding.statusText.setText(status)
        isCancelable = true
    }

    override fun onDestroyView() {
        // clear rather than dispose, so the container can accept a new call if the view is created
        // again.
        disposables.clear()
        super.onDestroyView()
    }
}
