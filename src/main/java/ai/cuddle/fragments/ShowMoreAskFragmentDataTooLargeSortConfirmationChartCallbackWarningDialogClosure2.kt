/*
 * A no-op callback: invoking it has no effect and returns Unit.
 */
package ai.cuddle.fragments

object ShowMoreAskFragmentDataTooLargeSortConfirmationChartCallbackWarningDialogClosure2 : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
