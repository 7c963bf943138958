package ai.cuddle.fragments

// No-op action for the warning dialog
internal object ShowMoreFragmentDataTooLargeSortConfirmationChartCallbackWarningDialogClosure2 : () -> Unit {
    /**
     * Returns immediately, so choosing this action leaves all state unchanged.
     */
    override fun invoke(): Unit = Unit
}
