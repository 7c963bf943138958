/*
 * Runs the same steps as createFullLayoutUpdater but without any companion checks. It calls s on
 * composer, checks updaterComposer, applies the four node properties in a fixed order, calls h,
 * checks skippableComposer and wraps updaterResultComposer.
 */
package ai.cuddle.custom.analysis

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Intrinsics

/**
 * Applies measure policy, density, layout direction and view configuration to the
 * current layout node and returns the updater for its modifier; unlike
 * createFullLayoutUpdater it takes no node companions.
 */
fun createLayoutUpdater(
	composer: Composer,
	updaterComposer: Composer?,
	updaterParameterName: String,
	measurePolicyComposer: Composer,
	measurePolicy: MeasurePolicy,
	setMeasurePolicy: Function2<*, *, Unit>,
	densityComposer: Composer,
	density: Density,
	setDensity: Function2<*, *, Unit>,
	layoutDirectionComposer: Composer,
	layoutDirection: LayoutDirection,
	setLayoutDirection: Function2<*, *, Unit>,
	viewConfigurationComposer: Composer,
	viewConfiguration: ViewConfiguration,
	setViewConfiguration: Function2<*, *, Unit>,
	skippableComposer: Composer?,
	skippableParameterName: String,
	updaterResultComposer: Composer,
): SkippableUpdater<Any?> {
	composer.s()
	// Only two null checks remain. A null updaterComposer throws after s() but before any update,
	// and a null skippableComposer throws after h(), when all four updates are already applied.
	Intrinsics.checkNotNullParameter(updaterComposer, updaterParameterName)
	// Each update gets its own composer argument, and nothing here requires it to be the same
	// instance as composer.
	Updater.b(measurePolicyComposer, measurePolicy, setMeasurePolicy)
	Updater.b(densityComposer, density, setDensity)
	Updater.b(layoutDirectionComposer, layoutDirection, setLayoutDirection)
	Updater.b(viewConfigurationComposer, viewConfiguration, setViewConfiguration)
	composer.h()
	Intrinsics.checkNotNullParameter(skippableComposer, skippableParameterName)
	// SkippableUpdater wraps updaterResultComposer, and every other argument has been used by the
	// time it is built.
	return SkippableUpdater(updaterResultComposer)
}
