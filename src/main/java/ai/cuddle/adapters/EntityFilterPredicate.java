/*
 * Filters items by a case-insensitive match against a stored string, with the item kind chosen by
 * the variant. Variant 0 treats each item as a PreferredType and compares its type. Variant 1
 * treats it as a Resource and compares its entity. Any other variant accepts only measure elements
 * whose entity matches. An item of the wrong class for the variant throws ClassCastException
 * instead of returning false.
 */
package ai.cuddle.adapters;

import ai.cuddle.models.answer.Resource;
import ai.cuddle.models.answer.visualization.PreferredType;
import ai.cuddle.models.query.interpretation.elements.AbstractElement;
import ai.cuddle.models.query.interpretation.elements.measure.MeasureElement;
import ai.cuddle.utils.AnswerInterpretationUtils;

import com.annimon.stream.function.Predicate;

import java.util.Objects;

public final class EntityFilterPredicate implements Predicate {

    public final int variant;

    public final String entity;

    public EntityFilterPredicate(final String entity, final int variant) {
        this.variant = variant;
        // Every variant stores the entity the same way, so the switch leads to a single
        // assignment.
        switch (variant) {
            case 0:
            case 1:
            case 2:
            default: {
                this.entity = entity;
                break;
            }
        }
    }

    @Override
    public boolean test(final Object value) {
        switch (variant) {
            case 0: {
                final String entity = this.entity;
                return ((PreferredType) value).getType().equalsIgnoreCase(entity);
            }
            case 1: {
                final String entity = this.entity;
                final Resource resource = (Resource) value;
                float continueRunningTimeTotal = AnswerInterpretationUtils.ITEM_MARGIN;
                return resource.getEntity().equalsIgnoreCase(entity);
            }
            default: {
                final String entity = this.entity;
                final AbstractElement element = (AbstractElement) value;
                final AbstractElement.CategoryType category = element.getCategory();
                // requireNonNull throws if an element has no category; the instanceof check guards
                // the cast, so a MEASURE-category element of another class yields false.
                if (Objects.requireNonNull(category).equals(AbstractElement.CategoryType.MEASURE)
                        && element instanceof MeasureElement) {
                    return ((MeasureElement)element)
                            .getEntity().equalsIgnoreCase(entity);
                }
                return false;
            }
        }
    }
}
