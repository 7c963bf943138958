package ai.cuddle.custom.analysis

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.platform.ViewConfiguration
import kotlin.jvm.internal.Intrinsics

/**
 * Applies the view configuration to the current layout node and returns the updater
 * for its modifier.
 */
fun createViewConfigUpdater(
	composer: Composer,
	viewConfiguration: ViewConfiguration,
	setViewConfiguration: Function2<*, *, Unit>,
	skippableComposer: Composer?,
	skippableParameterName: String,
	updaterResultComposer: Composer,
): SkippableUpdater<Any?> {
	// Only the view configuration is applied, through composer itself. Unlike createLayoutUpdater,
	// there is no composer.s() call or updater check first.
	Updater.b(composer, viewConfiguration, setViewConfiguration)
	composer.h()
	// A null skippableComposer throws only after the view configuration is applied and
	// composer.h() has run.
	Intrinsics.checkNotNullParameter(skippableComposer, skippableParameterName)
	return SkippableUpdater(updaterResultComposer)
}
