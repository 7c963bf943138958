/*
 * Supplies a () -> Unit whose invoke returns without any effect.
 */
package ai.cuddle.custom.guide

// No-op action
internal class GuideItemRenderClosure : () -> Unit {
    override fun invoke() {}
}
