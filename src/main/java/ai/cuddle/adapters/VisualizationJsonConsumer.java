/*
 * A Consumer of PreferredType items. When an item's type matches visualizationType, ignoring case,
 * it stores that item serialized to JSON with Jackson on the answer. Each match overwrites the
 * previous value, so when several items match, the last one accepted wins. Items with a null or
 * different type leave the answer unchanged. All three index branches run the same steps, so index
 * does not change the result.
 */
package ai.cuddle.adapters;

import ai.cuddle.models.AnswerDomain;
import ai.cuddle.models.answer.visualization.PreferredType;
import ai.cuddle.utils.Utility;

import com.annimon.stream.function.Consumer;
import com.fasterxml.jackson.core.JsonProcessingException;

public final class VisualizationJsonConsumer implements Consumer {
    public final int index;
    public final String visualizationType;
    public final AnswerDomain answer;

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                PreferredType preferredType = (PreferredType) obj;
                // The null check comes first, so a PreferredType without a type is skipped instead
                // of throwing. For example, "bar" matches type "BAR".
                if (preferredType.getType() != null && preferredType.getType().equalsIgnoreCase(this.visualizationType)) {
                    try {
                        this.answer.setVisualizationJson(Utility.getObjectMapper().writeValueAsString(preferredType));
                        return;
                    } catch (JsonProcessingException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 1:
                PreferredType preferredType2 = (PreferredType) obj;
                if (preferredType2.getType() != null && preferredType2.getType().equalsIgnoreCase(this.visualizationType)) {
                    try {
                        this.answer.setVisualizationJson(Utility.getObjectMapper().writeValueAsString(preferredType2));
                        return;
                    } catch (JsonProcessingException e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
            case 2:
            // Index 2 and any other value share this branch, which matches the steps of cases 0
            // and 1.
            default:
                PreferredType preferredType3 = (PreferredType) obj;
                if (preferredType3.getType() != null && preferredType3.getType().equalsIgnoreCase(this.visualizationType)) {
                    try {
                        this.answer.setVisualizationJson(Utility.getObjectMapper().writeValueAsString(preferredType3));
                        return;
                    } catch (JsonProcessingException e3) {
                        e3.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    /**
     * The index is stored, but every branch serializes and stores in the same way.
     */
    public VisualizationJsonConsumer(String visualizationType, AnswerDomain answer, int index) {
        this.index = index;
        this.visualizationType = visualizationType;
        this.answer = answer;
    }
}
