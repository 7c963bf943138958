/*
 * Implements the four required DiffUtil.Callback methods, and each one runs throw null, which
 * raises a NullPointerException. It holds no lists, so any DiffUtil.calculateDiff run with it
 * stops at its first callback.
 */
package ai.cuddle.adapters.utils;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.DiffUtil;

@StabilityInferred(parameters = 0)
public final class DiagnosticsDiffUtils extends DiffUtil.Callback {

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        throw null;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        throw null;
    }

    @Override
    public int getNewListSize() {
        throw null;
    }

    @Override
    public int getOldListSize() {
        throw null;
    }
}
