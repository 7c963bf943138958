/*
 * Runs a layout node's setup steps in one call and in a fixed order. First it calls s on composer
 * and checks updaterComposer. Then it applies measure policy, density, layout direction and view
 * configuration, each right after its companion is checked. Last it calls h, checks
 * skippableComposer and wraps updaterResultComposer. It keeps no state and passes every value
 * through as given.
 */
package ai.cuddle.custom.analysis

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.util.Objects
import kotlin.jvm.internal.Intrinsics

/**
 * Applies measure policy, density, layout direction and view configuration to the
 * current layout node and returns the updater for its modifier.
 */
fun createFullLayoutUpdater(
	composer: Composer,
	updaterComposer: Composer?,
	updaterParameterName: String,
	measurePolicyCompanion: ComposeUiNode.Companion?,
	measurePolicyComposer: Composer,
	measurePolicy: MeasurePolicy,
	setMeasurePolicy: Function2<*, *, Unit>,
	densityCompanion: ComposeUiNode.Companion?,
	densityComposer: Composer,
	density: Density,
	setDensity: Function2<*, *, Unit>,
	layoutDirectionCompanion: ComposeUiNode.Companion?,
	layoutDirectionComposer: Composer,
	layoutDirection: LayoutDirection,
	setLayoutDirection: Function2<*, *, Unit>,
	viewConfigurationCompanion: ComposeUiNode.Companion?,
	viewConfigurationComposer: Composer,
	viewConfiguration: ViewConfiguration,
	setViewConfiguration: Function2<*, *, Unit>,
	skippableComposer: Composer?,
	skippableParameterName: String,
	updaterResultComposer: Composer,
): SkippableUpdater<Any?> {
	composer.s()
	// s() has already run when this check happens, so a null updaterComposer throws only after
	// that call; the exception message carries updaterParameterName.
	Intrinsics.checkNotNullParameter(updaterComposer, updaterParameterName)
	// Each companion is checked just before its own update, so a null one throws
	// NullPointerException and stops all later updates; with a null densityCompanion, only the
	// measure policy has been applied.
	Objects.requireNonNull(measurePolicyCompanion)
	Updater.b(measurePolicyComposer, measurePolicy, setMeasurePolicy)
	Objects.requireNonNull(densityCompanion)
	Updater.b(densityComposer, density, setDensity)
	Objects.requireNonNull(layoutDirectionCompanion)
	Updater.b(layoutDirectionComposer, layoutDirection, setLayoutDirection)
	Objects.requireNonNull(viewConfigurationCompanion)
	Updater.b(viewConfigurationComposer, viewConfiguration, setViewConfiguration)
	// h() is reached only when all four checks and updates above have succeeded.
	composer.h()
	Intrinsics.checkNotNullParameter(skippableComposer, skippableParameterName)
	// The result wraps updaterResultComposer, not composer or skippableComposer; skippableComposer
	// is only null-checked.
	return SkippableUpdater(updaterResultComposer)
}
