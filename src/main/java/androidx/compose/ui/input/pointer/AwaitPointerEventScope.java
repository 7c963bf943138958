/*
 * Declares a Density-based scope marked RestrictsSuspension, so suspending code run with it as
 * receiver can only suspend through its own members and extensions. K0 and S share one signature:
 * a time in milliseconds, a block whose receiver is this scope, and a completion continuation for
 * the block's result. w takes a PointerEventPass and a continuation for a PointerEvent; x returns
 * a PointerEvent directly; a and u0 return longs.
 */
package androidx.compose.ui.input.pointer;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.RestrictsSuspension;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictsSuspension
public interface AwaitPointerEventScope extends Density {

	@Nullable
	<T> Object K0(long timeMillis,
			@NotNull Function2<? super AwaitPointerEventScope, ? super Continuation<? super T>, ? extends Object> block,
			@NotNull Continuation<? super T> completion);

	@Nullable
	<T> Object S(long timeMillis,
			@NotNull Function2<? super AwaitPointerEventScope, ? super Continuation<? super T>, ? extends Object> block,
			@NotNull Continuation<? super T> completion);

	long a();

	@NotNull
	ViewConfiguration getViewConfiguration();

	long u0();

	@Nullable
	Object w(@NotNull PointerEventPass pass, @NotNull Continuation<? super PointerEvent> continuation);

	@NotNull
	PointerEvent x();

	final class DefaultImpls {
	}

}
