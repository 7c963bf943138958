package androidx.compose.animation;

import androidx.compose.runtime.Composer;

/**
 * Passes key, i and i2, in that order, to the composer's e method.
 */
public final class c_2 {
	static public void a(Composer composer, int key, int i, int i2) {
		composer.e(key);
		composer.e(i);
		composer.e(i2);
	}
}
