package ai.cuddle.custom.analysis

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import java.util.Objects
import kotlin.jvm.internal.Intrinsics

/**
 * Starts the current layout node and checks the updater composer and node companion.
 */
fun startLayoutNode(
	composer: Composer,
	updaterComposer: Composer?,
	updaterParameterName: String,
	nodeCompanion: ComposeUiNode.Companion?,
) {
	composer.s()
	// This check runs after composer.s(), so a null updaterComposer throws only after that call
	// and names updaterParameterName.
	Intrinsics.checkNotNullParameter(updaterComposer, updaterParameterName)
	Objects.requireNonNull(nodeCompanion)
}
