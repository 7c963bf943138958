/*
 * Declares a Density-based drawing interface whose void draw methods all end with alpha, a
 * nullable color filter and an int blend mode, with positions and sizes passed as longs. Most also
 * take a DrawStyle, while F, w0 and o0 take stroke width, cap and an optional path effect instead.
 * Besides the draw calls, L0 and e return longs, s0 returns a DrawContext and getLayoutDirection
 * returns a LayoutDirection. DefaultImpls.a takes Q's leading parameters plus a mask and a marker
 * and forwards them to DrawScopeDefaults.drawCircle; Companion.a holds one Companion instance.
 */
package androidx.compose.ui.graphics.drawscope;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;

import drawing.DrawScopeDefaults;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DrawScopeMarker
public interface DrawScope extends Density {

	/**
	 * Set once when the interface initializes; since begin$f returns 0, f is always 0.
	 */
	int f = begin$f();

	static int begin$f() {
		return 0;
	}

	void A(@NotNull ImageBitmap image, long topLeft, float alpha, @NotNull DrawStyle style, @Nullable ColorFilter colorFilter, int blendMode);

	void C(@NotNull Brush brush, long topLeft, long size, float alpha, @NotNull DrawStyle style, @Nullable ColorFilter colorFilter, int blendMode);

	void F(long color, long start, long end, float strokeWidth, int cap, @Nullable PathEffect pathEffect, float alpha, @Nullable ColorFilter colorFilter,
			int blendMode);

	void H(@NotNull Path path, long color, float alpha, @NotNull DrawStyle style, @Nullable ColorFilter colorFilter, int blendMode);

	void I(long color, long topLeft, long size, float alpha, @NotNull DrawStyle style, @Nullable ColorFilter colorFilter, int blendMode);

	long L0();

	/**
	 * This is the only call with a filterQuality, and it comes after blendMode, so arguments must
	 * not be shifted when editing callers.
	 */
	void N0(@NotNull ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, @NotNull DrawStyle style,
			@Nullable ColorFilter colorFilter, int blendMode, int filterQuality);

	/**
	 * Unlike the other DrawStyle calls, style comes before alpha here; swapping them at a call
	 * site still type-checks only if the types allow, so keep this order.
	 */
	void P0(long color, long topLeft, long size, long cornerRadius, @NotNull DrawStyle style, float alpha, @Nullable ColorFilter colorFilter, int blendMode);

	void Q(long color, float radius, long center, float alpha, @NotNull DrawStyle style, @Nullable ColorFilter colorFilter, int blendMode);

	void T(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha, @NotNull DrawStyle style,
			@Nullable ColorFilter colorFilter, int blendMode);

	long e();

	void f0(@NotNull Brush brush, long topLeft, long size, long cornerRadius, float alpha, @NotNull DrawStyle style, @Nullable ColorFilter colorFilter,
			int blendMode);

	@NotNull
	LayoutDirection getLayoutDirection();

	void k0(@NotNull Path path, @NotNull Brush brush, float alpha, @NotNull DrawStyle style, @Nullable ColorFilter colorFilter, int blendMode);

	void o0(@NotNull List<Offset> points, int pointMode, long color, float strokeWidth, int cap, @Nullable PathEffect pathEffect, float alpha,
			@Nullable ColorFilter colorFilter, int blendMode);

	@NotNull
	DrawContext s0();

	void w0(@NotNull Brush brush, long start, long end, float strokeWidth, int cap, @Nullable PathEffect pathEffect, float alpha,
			@Nullable ColorFilter colorFilter, int blendMode);

	final class Companion {
		public static final Companion a = new Companion();
	}

	final class DefaultImpls {
		// Style and color filter are passed on as given; the mask selects which defaults apply.
		public static void a(DrawScope scope, long color, float radius, long center, float alpha, DrawStyle style, ColorFilter colorFilter,
				int blendMode, int mask, Object marker) {
			// The marker argument is not forwarded; null is passed in its place.
			DrawScopeDefaults.drawCircle(scope, color, radius, center, alpha, style, colorFilter, blendMode, mask, null);
		}
	}
}
