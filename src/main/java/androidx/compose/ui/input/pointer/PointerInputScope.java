/*
 * Declares a Density-based scope whose P takes a block with an AwaitPointerEventScope receiver
 * plus a completion continuation typed to the block's result R. W0 takes an enabled flag, and
 * getViewConfiguration returns a ViewConfiguration; DefaultImpls is empty.
 */
package androidx.compose.ui.input.pointer;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PointerInputScope extends Density {

	@Nullable
	<R> Object P(@NotNull Function2<? super AwaitPointerEventScope, ? super Continuation<? super R>, ? extends Object> block,
			@NotNull Continuation<? super R> completion);

	void W0(boolean enabled);

	@NotNull
	ViewConfiguration getViewConfiguration();

	final class DefaultImpls {
	}

}
