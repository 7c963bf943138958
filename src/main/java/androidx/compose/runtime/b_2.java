package androidx.compose.runtime;

/**
 * Concatenates s, value, s2 and value2 in order, so ("a", 1, "b", 2) gives "a1b2".
 */
public final class b_2 {
	static public String a(String s, int value, String s2, int value2) {
		return s + value + s2 + value2;
	}
}
