/*
 * Holds one interpreted analysis topic as a mutable bean that Jackson reads and writes. Unknown
 * JSON properties are skipped on input, and null fields are left out on output. Alternatives form
 * a recursive list of further TopicElement objects, and each of those may carry its own
 * alternatives. Several fields, such as name, selectedBO and the business object lists, have
 * getters but no setters. So outside this class only category, alternatives, display title, type,
 * curated analysis id and ignored entities can be changed after creation.
 */
package ai.cuddle.models.query.interpretation.elements.curatedAnalysis;

import ai.cuddle.models.curatedanalysis.Type;
import ai.cuddle.models.query.IgnoredEntity;
import ai.cuddle.models.query.interpretation.elements.AbstractElement;
import ai.cuddle.models.query.interpretation.elements.BusinessObjectElement;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * TopicElement
 * Represents the topic of an analysis
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@StabilityInferred(parameters = 0)
public final class TopicElement implements Serializable, Cloneable {
    public static final int $stable = 8;
    private String selectedTopic;
    private String name;
    private String category;
    /**
     * Null and an empty list are distinct states. getAlternatives hands out this same list, so a
     * caller that mutates it changes the topic itself.
     */
    @Nullable
    private List<TopicElement> alternatives;
    private String displayTitle;
    private Type type;
    private String curatedAnalysisId;
    private String createdBy;
    private AbstractElement selectedBO;
    private List<BusinessObjectElement> boList;
    private List<BusinessObjectElement> additionalEntities;
    private AbstractElement usedEntity;
    private List<IgnoredEntity> ignoredEntities;
    /**
     * Boxed so that an absent match flag reads as null rather than false, unlike the primitive
     * exact-match flag on MeasureElement.
     */
    private Boolean topicExactMatch;

    /**
     * Makes a shallow copy through Object.clone, which succeeds because the class implements
     * Cloneable. The copy shares every list and element object with the original, so a change to
     * alternatives or boList entries on one shows through the other. Callers must cast the
     * returned Object.
     */
    @NotNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Nullable
    public final String getSelectedTopic() {
        return selectedTopic;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getCategory() {
        return category;
    }


    @Nullable
    public final List<TopicElement> getAlternatives() {
        return alternatives;
    }

    public final void setAlternatives(@Nullable List<TopicElement> topicElements) {
        alternatives = topicElements;
    }

    public final void setCategory(@Nullable String categoryType) {
        category = categoryType;
    }

    @Nullable
    public final String getDisplayTitle() {
        return displayTitle;
    }

    public final void setDisplayTitle(@Nullable String displayTitle) {
        this.displayTitle = displayTitle;
    }

    @Nullable
    public final Type getType() {
        return type;
    }

    public final void setType(@Nullable Type type) {
        this.type = type;
    }

    @Nullable
    public final String getCuratedAnalysisId() {
        return curatedAnalysisId;
    }

    public final void setCuratedAnalysisId(@Nullable String curatedAnalysisId) {
        this.curatedAnalysisId = curatedAnalysisId;
    }

    @Nullable
    public final String getCreatedBy() {
        return createdBy;
    }

    @Nullable
    public final AbstractElement getSelectedBO() {
        return selectedBO;
    }

    @Nullable
    public final List<BusinessObjectElement> getBoList() {
        return boList;
    }

    @Nullable
    public final List<BusinessObjectElement> getAdditionalEntities() {
        return additionalEntities;
    }

    @Nullable
    public final AbstractElement getUsedEntity() {
        return usedEntity;
    }

    @Nullable
    public final List<IgnoredEntity> getIgnoredEntities() {
        return ignoredEntities;
    }

    public final void setIgnoredEntities(@Nullable List<IgnoredEntity> ignoredEntities) {
        this.ignoredEntities = ignoredEntities;
    }

    @Nullable
    public final Boolean getTopicExactMatch() {
        return topicExactMatch;
    }
}
