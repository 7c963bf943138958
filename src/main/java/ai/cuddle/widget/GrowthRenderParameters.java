/*
 * Extends RenderParameters with nullable text fields, some as styled Spannable text, for a header,
 * title, subtitle, unit, footer, footnote and legend. It adds no methods, so the inherited toJson
 * leaves these fields out of its output.
 */
package ai.cuddle.widget;

import android.text.Spannable;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class GrowthRenderParameters extends RenderParameters {
    @Nullable
    public String headerText;
    @Nullable
    public Spannable titleSpan;
    @Nullable
    public Spannable subtitleSpan;
    @Nullable
    public String unitLabel;
    @Nullable
    public String footerText;
    @Nullable
    public Spannable footnoteSpan;
    @Nullable
    public String legendText;

}
