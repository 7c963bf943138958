package ai.cuddle.service

import ai.cuddle.viewmodel.CommandViewModel

/**
 * Adapts CommandViewModel.fetchCommand into a Runnable so it can run wherever a Runnable is
 * accepted.
 */
class CommandViewModelRunnable(private val viewModel: CommandViewModel, private val kind: Int) : Runnable {
    override fun run() {
        viewModel.fetchCommand()
    }
}
