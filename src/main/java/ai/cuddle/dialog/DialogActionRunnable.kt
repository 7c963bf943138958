/*
 * Implements an RxJava Action that runs when an observable completes and resets loading or
 * empty-state UI on the screen, presenter or view model it was built with. Each public constructor
 * fixes a numeric mode and stores its argument as Any. run() branches on that mode and casts the
 * target back to the matching type. Only the private constructor can pair a mode with a target,
 * and every public constructor passes a target of the type its mode expects, so the casts in run()
 * always match.
 */
package ai.cuddle.dialog

import ai.cuddle.AskApplication
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.fragments.ShowMoreAskFragment
import ai.cuddle.fragments.ShowMoreDiagnosticFragment
import ai.cuddle.fragments.ShowMoreFragment
import ai.cuddle.presenter.NudgesMoreInfoPresenter
import ai.cuddle.presenter.ShowMoreTrackPresenter
import ai.cuddle.sift.R
import ai.cuddle.sift.activities.MainActivity
import ai.cuddle.utils.Utility
import ai.cuddle.viewmodel.ExploreViewModel
import ai.cuddle.viewmodel.PillsViewModel
import android.view.View
import io.reactivex.functions.Action

// Completion action for several observables; the constructor used picks the target screen.
class DialogActionRunnable private constructor(
    val mode: Int,
    val target: Any
) : Action {
    /**
     * Modes 0 to 9 follow the order of these constructors; run() tests them in the same order, and
     * mode 9 is reached through the else branch.
     */
    constructor(dialog: PrivacyAndTermsDialog) : this(0, dialog)
    constructor(dialog: TimezoneSettingDialog) : this(1, dialog)
    constructor(fragment: ShowMoreAskFragment) : this(2, fragment)
    constructor(fragment: ShowMoreDiagnosticFragment) : this(3, fragment)
    constructor(fragment: ShowMoreFragment) : this(4, fragment)
    constructor(presenter: NudgesMoreInfoPresenter) : this(5, presenter)
    constructor(presenter: ShowMoreTrackPresenter) : this(6, presenter)
    constructor(activity: MainActivity) : this(7, activity)
    constructor(viewModel: ExploreViewModel) : this(8, viewModel)
    constructor(viewModel: PillsViewModel) : this(9, viewModel)

    /**
     * In the privacy subscription in PrivacyTermsClickListener,
     * observeOn(AndroidSchedulers.mainThread()) delivers this call on the main thread, and the
     * view changes in these branches depend on running there.
     */
    override fun run() {
        when (mode) {
            0 -> {
                val dialog = target as PrivacyAndTermsDialog
                // On completion this passes false, the same value the error path in
                // PrivacyTermsConsumer uses; the success consumer passes true.
                dialog.updateLoading(false)
            }
            1 -> {
                val dialog = target as TimezoneSettingDialog
                val binding = dialog.binding
                val loadingIndicator = binding.loadingIndicator
                // The indicator and the button are nullable in the binding, so each update is
                // skipped when its view is absent.
                loadingIndicator?.visibility = View.GONE
                val button = dialog.binding.confirmButton
                button?.text = AskApplication.context.getString(R.string.GENERAL_SAVE_CTA)
                // Clearing isConfirming lets the next timezone row tap in DialogRowClickListener
                // show the loading indicator again.
                dialog.isConfirming = false
            }
            2 -> {
                val fragment = target as ShowMoreAskFragment
                val binding = fragment.binding
                binding.progressBar.visibility = View.GONE
                binding.emptyView.visibility = View.GONE
            }
            3 -> {
                val fragment = target as ShowMoreDiagnosticFragment
                // This binding is nullable, and !! throws NullPointerException if it is null when
                // completion arrives.
                val binding = fragment.binding!!
                val contentLayout = binding.contentLayout
                contentLayout.background = null
                // The content loses its background and gets a top padding of dpToPx(0), and then
                // both the error and empty layouts are hidden.
                binding.contentLayout.setPadding(0, Utility.dpToPx(0), 0, 0)
                binding.errorLayout.visibility = View.GONE
                binding.emptyLayout.visibility = View.GONE
            }
            4 -> {
                val fragment = target as ShowMoreFragment
                val binding = fragment.binding
                binding.progressBar.visibility = View.GONE
                binding.emptyView.visibility = View.GONE
            }
            5 -> {
                val presenter = target as NudgesMoreInfoPresenter
                // This mode only logs, and no view state is changed.
                LoggerUtility.logInfo(presenter.tag, "Delete observable stopped")
            }
            6 -> {
                (target as ShowMoreTrackPresenter).view.setRefreshing(false)
            }
            7 -> {
                val activity = target as MainActivity
                val binding = activity.mainBinding
                binding.header.visibility = View.GONE
            }
            8 -> {
                val viewModel = target as ExploreViewModel
                viewModel.postCompleted(viewModel.model, viewModel)
            }
            else -> {
                val viewModel = target as PillsViewModel
                // Mode 9 lands here through else, and like mode 5 it only logs.
                LoggerUtility.logInfo(viewModel.tag, "Read observable stopped listening for pill")
            }
        }
    }
}
