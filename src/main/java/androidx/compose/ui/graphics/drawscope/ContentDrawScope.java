package androidx.compose.ui.graphics.drawscope;

/**
 * Adds one no-argument method, X0, to DrawScope; DefaultImpls is empty.
 */
public interface ContentDrawScope extends DrawScope {
	void X0();

	final class DefaultImpls {
	}
}
