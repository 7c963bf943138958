package androidx.compose.runtime;

/**
 * Appends obj's string form to s; a null obj yields s followed by "null".
 */
public final class e_2 {
	static public String a(String s, Object obj) {
		return s + obj;
	}
}
