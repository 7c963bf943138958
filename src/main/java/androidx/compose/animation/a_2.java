/*
 * Computes (value - start) / scale + offset, e.g. (5 - 1) / 2 + 3 = 5.
 */
package androidx.compose.animation;

public final class a_2 {
	static public float a(float value, float start, float scale, float offset) {
		return (value - start) / scale + offset;
	}
}
