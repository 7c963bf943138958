package ai.cuddle.data.source.local;

import ai.cuddle.models.alert.AlertMinifiedResponse;
import ai.cuddle.models.answer.Attribute;
import ai.cuddle.models.query.interpretation.rank.RankEntity;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Predicate;

import java.util.Map;

/**
 * Kinds 1 to 6 fill an interpretation's entity map (a rank entity under its own name, an attribute's
 * type under its label) for JoinConsumer to read back; kind 8 tests whether a loaded nudge has the id
 * of the nudge map it was made with.
 */
public final class EntityMapConsumer implements Consumer<Object>, Predicate<Object> {
    public final Map map;
    public final int kind;

    public EntityMapConsumer(Map map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object element) {
        switch (this.kind) {
            case 3:
            case 6: {
                Attribute attribute = (Attribute) element;
                if (attribute.getType() != null && attribute.getLabel() != null) {
                    this.map.put(attribute.getType(), attribute.getLabel());
                }
                return;
            }
            default: {
                RankEntity entity = (RankEntity) element;
                if (entity.getEntity() != null && !this.map.containsKey(entity.getEntity())) {
                    this.map.put(entity.getEntity(), entity.getEntity());
                }
            }
        }
    }

    @Override
    public boolean test(Object element) {
        AlertMinifiedResponse alert = (AlertMinifiedResponse) element;
        Object id = this.map.get("id");
        return alert.getId() != null && alert.getId().equals(id);
    }
}
