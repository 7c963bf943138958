/*
 * Declares a Density-based scope with two methods that each take a Continuation and return a
 * nullable Object: M0's continuation receives a Boolean and N's receives Unit. DefaultImpls is
 * empty.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PressGestureScope extends Density {

	@Nullable
	Object M0(@NotNull Continuation<? super Boolean> continuation);

	@Nullable
	Object N(@NotNull Continuation<? super Unit> continuation);

	final class DefaultImpls {
	}

}
