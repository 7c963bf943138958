/*
 * Computes differences between two lists of AnswerDomain for RecyclerView's DiffUtil.
 * areItemsTheSame matches rows by document id, ignoring case. areContentsTheSame hands off to
 * isSame, which compares seven fields of each item. getChangePayload runs those comparisons again
 * to fill a Bundle that names what changed, so the adapter can rebind only part of a row. Both
 * lists are kept by reference from the constructor and must stay unchanged while DiffUtil runs,
 * because every callback reads them by position.
 */
package ai.cuddle.adapters.utils;

import ai.cuddle.models.AnswerDomain;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class AnswerDiffUtils extends DiffUtil.Callback {

    public final List<AnswerDomain> oldList;
    public final List<AnswerDomain> newList;

    public AnswerDiffUtils(List<AnswerDomain> oldList, List<AnswerDomain> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    /**
     * Starts from true and switches to false when any of the seven field checks fails. The checks
     * handle null in different ways, so read each one before adding a field.
     */
    private boolean isSame(int oldItemPosition, int newItemPosition) {
        // Positions out of range or items without a response count as unchanged
        boolean isSame = true;
        if (getOldListSize() > oldItemPosition && getNewListSize() > newItemPosition) {
            AnswerDomain oldDomain = oldList.get(oldItemPosition);
            AnswerDomain newDomain = newList.get(newItemPosition);
            if (oldDomain.getResponse() != null && newDomain.getResponse() != null) {
                // Feedback that is null on both sides leaves this false. So two answers that have
                // a response but no feedback always count as changed, and DiffUtil rebinds them
                // whenever they are matched.
                boolean isFeedbackSame = false;
                if (oldDomain.getFeedback() != null && newDomain.getFeedback() != null) {
                    if (oldDomain.getFeedback().equalsIgnoreCase(newDomain.getFeedback())) {
                        isFeedbackSame = true;
                    }
                }
                boolean isStatusSame = false;
                // The same null rule as feedback: a missing track status on either side, or on
                // both, counts as a change.
                if (oldDomain.getResponse().getTrackStatus() != null && newDomain.getResponse().getTrackStatus() != null) {
                    if (oldDomain.getResponse().getTrackStatus().equalsIgnoreCase(newDomain.getResponse().getTrackStatus())) {
                        isStatusSame = true;
                    }
                }
                
                boolean isTrackboardCountsSame = false;
                if (oldDomain.getNoOfTrackboards() == newDomain.getNoOfTrackboards()) {
                    isTrackboardCountsSame = true;
                }
                
                boolean isArgumentPillsSame = false;
                // Only the map sizes are compared. A map with keys a and b against one with keys c
                // and d has size 2 on both sides and counts as unchanged, while null on either
                // side counts as changed.
                if (oldDomain.getMoreMapOfPills() != null && newDomain.getMoreMapOfPills() != null) {
                    if (oldDomain.getMoreMapOfPills().size() == newDomain.getMoreMapOfPills().size()) {
                        isArgumentPillsSame = true;
                    }
                }

                boolean isVisualizationSame = false;
                // Unlike feedback, two null visualizations count as equal. One null and one set
                // count as different, and two set values are compared ignoring case, so "Bar"
                // equals "bar".
                if (oldDomain.getSelectedVisualization() == null && newDomain.getSelectedVisualization() == null) {
                    isVisualizationSame = true;
                } else if (oldDomain.getSelectedVisualization() != null && newDomain.getSelectedVisualization() != null) {
                    if (oldDomain.getSelectedVisualization().equalsIgnoreCase(newDomain.getSelectedVisualization())) {
                        isVisualizationSame = true;
                    }
                }

                // Calls equals on the old item's value, so the old item needs a non-null follow
                // permission whenever both responses exist.
                boolean isFollowingPermission  = oldDomain.getFollowPermission().equals(newDomain.getFollowPermission());

                boolean isAnalysisSame = false;
                if (oldDomain.getEligibleForAutoAnalysis() == newDomain.getEligibleForAutoAnalysis()) {
                    isAnalysisSame = true;
                }
                
                if (!isStatusSame || !isFeedbackSame || !isTrackboardCountsSame || !isArgumentPillsSame || !isVisualizationSame || !isFollowingPermission || !isAnalysisSame) {
                    isSame = false;
                }
            }
        }
        return isSame;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A null id on either side, or a position past either list's size, gives false. DiffUtil
        // then treats such rows as a removal plus an insertion, not as an update.
        boolean isItemSame = false;
        if (getOldListSize() > oldItemPosition && getNewListSize() > newItemPosition) {
            if (oldList.get(oldItemPosition).getDocumentId() != null
                    && newList.get(newItemPosition).getDocumentId() != null) {
                String oldDocId = oldList.get(oldItemPosition).getDocumentId();
                String newDocId = newList.get(newItemPosition).getDocumentId();
                if (oldDocId.equalsIgnoreCase(newDocId)) {
                    isItemSame = true;
                }
            }
        }
        return isItemSame;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // getChangePayload repeats isSame's checks in its own code instead of calling it. A field
        // added to one must also be added to the other, so the rebind decision and its payload
        // stay in step.
        return isSame(oldItemPosition, newItemPosition);
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // DiffUtil calls this for pairs that areItemsTheSame accepted and areContentsTheSame
        // rejected. Out-of-range positions return null, which makes the adapter rebind the whole
        // row.
        if (getOldListSize() > oldItemPosition && getNewListSize() > newItemPosition) {
            AnswerDomain oldItem = oldList.get(oldItemPosition);
            AnswerDomain newItem = newList.get(newItemPosition);
            Bundle diff = new Bundle();
            // If either response is null, the Bundle is returned empty.
            if (oldItem.getResponse() != null && newItem.getResponse() != null) {

                boolean isFeedbackSame = false;
                if (oldItem.getFeedback() != null && newItem.getFeedback() != null) {
                    if (oldItem.getFeedback().equalsIgnoreCase(newItem.getFeedback())) {
                        isFeedbackSame = true;
                    }
                }
                boolean isStatusSame = false;
                if (oldItem.getResponse().getTrackStatus() != null && newItem.getResponse().getTrackStatus() != null) {
                    if (oldItem.getResponse().getTrackStatus().equalsIgnoreCase(newItem.getResponse().getTrackStatus())) {
                        isStatusSame = true;
                    }
                }
                
                boolean isTrackboardCountsSame = false;
                if (oldItem.getNoOfTrackboards() == newItem.getNoOfTrackboards()) {
                    isTrackboardCountsSame = true;
                }
                
                boolean isArgumentPillsSame = false;
                if (oldItem.getMoreMapOfPills() != null && newItem.getMoreMapOfPills() != null) {
                    if (oldItem.getMoreMapOfPills().size() == newItem.getMoreMapOfPills().size()) {
                        isArgumentPillsSame = true;
                    }
                }

                boolean isVisualizationSame = false;
                if (oldItem.getSelectedVisualization() == null && newItem.getSelectedVisualization() == null) {
                    isVisualizationSame = true;
                } else if (oldItem.getSelectedVisualization() != null && newItem.getSelectedVisualization() != null) {
                    if (oldItem.getSelectedVisualization().equalsIgnoreCase(newItem.getSelectedVisualization())) {
                        isVisualizationSame = true;
                    }
                }

                boolean isFollowingPermission = oldItem.getFollowPermission().equals(newItem.getFollowPermission());

                boolean isAnalysisSame = false;
                if (oldItem.getEligibleForAutoAnalysis() == newItem.getEligibleForAutoAnalysis()) {
                    isAnalysisSame = true;
                }
                
                // Feedback is reported only when the new value is non-null. Feedback cleared to
                // null adds no key, even though isFeedbackSame is false.
                if (newItem.getFeedback() != null && !isFeedbackSame) {
                    diff.putString("KEY_FEEDBACK_STATUS_CHANGED", newItem.getFeedback());
                }

                if (!isStatusSame) {
                    // The new status is stored even when it is null, so code reading this key must
                    // accept a null string.
                    diff.putString("KEY_TRACK_STATUS_CHANGED", newItem.getResponse().getTrackStatus());
                }
                
                if (!isTrackboardCountsSame) {
                    // Carries the new count, not the difference: going from 2 to 5 stores 5.
                    diff.putInt("KEY_TRACKBOARD_COUNT_CHANGED", newItem.getNoOfTrackboards());
                }
                
                if (!isArgumentPillsSame) {
                    // Pills and visualization are sent only as flags, so the adapter must read the
                    // new values from the item itself.
                    diff.putBoolean("KEY_PILLS_CHANGED", true);
                }
                
                if (!isVisualizationSame) {
                    diff.putBoolean("KEY_SELECTED_VIS_CHANGED", true);
                }

                if (!isFollowingPermission){
                    diff.putBoolean("KEY_SELECTED_VIS_CHANGED", true);
                }

                if (!isAnalysisSame) {
                    // Stores the new eligibility, not a flag. A false here means the item became
                    // ineligible, not that nothing changed.
                    diff.putBoolean("KEY_ANALYSIS_STATUS_CHANGED", newItem.getEligibleForAutoAnalysis());
                }
            }
            return diff;
        } else {
            return null;
        }
    }
}
