package androidx.compose.animation;

/**
 * Appends the float, then the character, to the builder and returns the builder's full text.
 */
public final class b_2 {
	static public String a(StringBuilder builder, float value, char ch) {
		builder.append(value);
		builder.append(ch);
		return builder.toString();
	}
}
