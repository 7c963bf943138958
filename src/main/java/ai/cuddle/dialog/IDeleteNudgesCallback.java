/*
 * Callback contract with two hooks: one identifies a nudge by its non-null id, the other by an int
 * position.
 */
package ai.cuddle.dialog;

import org.jetbrains.annotations.NotNull;

public interface IDeleteNudgesCallback {
    void onNudgeDeleted(@NotNull String nudgeId);

    void onNudgeRemoved(int position);
}
