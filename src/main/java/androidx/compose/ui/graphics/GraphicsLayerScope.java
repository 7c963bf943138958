/*
 * Declares a Density-based interface of sixteen void methods, each taking one argument: ten
 * floats, three longs, one boolean, a non-null Shape and a nullable RenderEffect. DefaultImpls is
 * empty.
 */
package androidx.compose.ui.graphics;

import androidx.compose.ui.unit.Density;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GraphicsLayerScope extends Density {

	void B0(boolean value);

	void D0(long value);

	void F0(long value);

	void c(float value);

	void f(float value);

	void g(float value);

	void g0(@NotNull Shape shape);

	void h(float value);

	void i(float value);

	void k(float value);

	void l(@Nullable RenderEffect renderEffect);

	void m(float value);

	void n(float value);

	void o(float value);

	void r0(long value);

	void u(float value);

	final class DefaultImpls {
	}
}
