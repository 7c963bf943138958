/*
 * Both methods take an Applier and do nothing with it.
 */
package androidx.compose.runtime;

public final class a_2 {
	static public void a(Applier applier) {
	}

	static public void b(Applier applier) {
	}
}
