package androidx.compose.animation;

/**
 * Adds value to the float's raw bits, then multiplies by fraction; for 0f, 3 and 31 this gives 93,
 * and int overflow wraps.
 */
public final class d_2 {
	static public int a(float f, int value, int fraction) {
		return ((Float.floatToIntBits(f)) + value) * fraction;
	}
}
