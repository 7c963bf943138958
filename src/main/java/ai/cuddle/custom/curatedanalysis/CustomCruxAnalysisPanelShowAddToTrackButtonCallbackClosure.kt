/*
 * A shared singleton no-argument callback whose invoke does nothing.
 */
package ai.cuddle.custom.curatedanalysis

internal object CustomCruxAnalysisPanelShowAddToTrackButtonCallbackClosure : () -> Unit{
    override fun invoke() {
        // do nothing
    }
}
