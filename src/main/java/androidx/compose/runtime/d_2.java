package androidx.compose.runtime;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

/**
 * Ignores the given frame clock and always returns the static field d of MonotonicFrameClock.Key.
 */
public final class d_2 {

	@NotNull
	static public CoroutineContext.Key a(MonotonicFrameClock frameClock) {
		return MonotonicFrameClock.Key.d;
	}
}
