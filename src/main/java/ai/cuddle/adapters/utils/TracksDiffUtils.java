/*
 * DiffUtil callback whose size and comparison methods each raise a NullPointerException through
 * throw null. getChangePayload logs the pair of positions it was asked about and returns no
 * payload.
 */
package ai.cuddle.adapters.utils;

import ai.cuddle.common.utils.LoggerUtility;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

public class TracksDiffUtils extends DiffUtil.Callback {

    @Override
    public int getOldListSize() {
        throw null;
    }

    @Override
    public int getNewListSize() {
        throw null;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        throw null;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        throw null;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Logged at warning level with both positions, so each payload request shows in the log.
        // The null return means the whole row is rebound.
        LoggerUtility.logWarning("TrackDiffUtil", "TrackDiffUtil -> oldPosition " + oldItemPosition + " newPosition " + newItemPosition);
        return null;
    }
}
