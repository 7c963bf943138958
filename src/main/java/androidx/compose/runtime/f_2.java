package androidx.compose.runtime;

import org.jetbrains.annotations.Nullable;

/**
 * Ignores the policy and all three objects and always returns null.
 */
public final class f_2 {
	@Nullable
	static public Object a(SnapshotMutationPolicy snapshotMutationPolicy, Object obj, Object obj2, Object obj3) {
		return null;
	}
}
