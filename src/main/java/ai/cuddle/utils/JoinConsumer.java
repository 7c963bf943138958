/*
 * Appends a display label for each element of a list to a caller-owned StringBuilder, as a
 * stream's forEach or indexed forEach visits the elements. The mode fixed at construction picks
 * the cast: 4 reads each element as an Attribute and any other value reads it as a RankEntity.
 * Every element of one walk must therefore be of the mode's type.
 */
package ai.cuddle.utils;

import ai.cuddle.models.answer.Attribute;
import ai.cuddle.models.query.interpretation.rank.RankEntity;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.IndexedConsumer;

import java.util.Map;

/**
 * Appends a rank entity's label (kinds 0 to 3) or an attribute's label (kind 4) to an
 * interpretation text, followed by the separator.
 */
public final class JoinConsumer implements Consumer<Object>, IndexedConsumer<Object> {
    /**
     * Looked up by a rank entity's name, or by an attribute's type when it has no label of its
     * own.
     */
    public final Map<String, String> entityMap;
    public final StringBuilder text;
    public final String separator;
    public final int mode;

    public JoinConsumer(Map<String, String> entityMap, StringBuilder text, String separator, int mode) {
        this.entityMap = entityMap;
        this.text = text;
        this.separator = separator;
        this.mode = mode;
    }

    @Override
    public void accept(int index, Object element) {
        // The index is ignored, so indexed and plain walks append the same text.
        accept(element);
    }

    @Override
    public void accept(Object element) {
        if (this.mode == 4) {
            Attribute attribute = (Attribute) element;
            // When both the label and the lookup are null, the attribute is skipped and no
            // separator is written for it.
            String label = attribute.getLabel() != null ? attribute.getLabel() : this.entityMap.get(attribute.getType());
            if (label != null) {
                // The separator is padded with spaces: label Region and separator "," give "Region
                // , ".
                this.text.append(label).append(" ").append(this.separator).append(" ");
            }
            return;
        }
        RankEntity entity = (RankEntity) element;
        String label = this.entityMap.get(entity.getEntity());
        // An unmapped entity falls back to its raw name, and the separator is not padded, so the
        // text ends with the separator.
        this.text.append(label != null ? label : entity.getEntity()).append(this.separator);
    }
}
