/*
 * Carries the data for showing a list of business objects: the alternates, the element being
 * replaced, a TopicElement and an identity string. Every field is public and starts null. The
 * setters store the given references as they are.
 */
package ai.cuddle.event.wrapper;

import ai.cuddle.models.query.interpretation.elements.BusinessObjectElement;
import ai.cuddle.models.query.interpretation.elements.curatedAnalysis.TopicElement;

import java.util.List;

public class ShowBusinessObjectListEvent {
    public List<BusinessObjectElement> alternateList;
    public TopicElement curatedAnalysis;
    public String identity;
    public BusinessObjectElement oldBusinessObjectElement;

    public List<BusinessObjectElement> getAlternateList() {
        return this.alternateList;
    }

    /**
     * This getter and the setter below are named getCurated_Analysis and setCurated_Analysis, with
     * an underscore, yet they read and write the curatedAnalysis field. Callers must use these
     * exact names.
     */
    public TopicElement getCurated_Analysis() {
        return this.curatedAnalysis;
    }

    public String getIdentity() {
        return this.identity;
    }

    public BusinessObjectElement getOldBusinessObjectElement() {
        return this.oldBusinessObjectElement;
    }

    /**
     * The field keeps the caller's list reference, so later changes to that list show through this
     * event.
     */
    public void setAlternateList(List<BusinessObjectElement> alternateList) {
        this.alternateList = alternateList;
    }

    public void setCurated_Analysis(TopicElement curatedAnalysis) {
        this.curatedAnalysis = curatedAnalysis;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setOldBusinessObjectElement(BusinessObjectElement oldBusinessObjectElement) {
        this.oldBusinessObjectElement = oldBusinessObjectElement;
    }
}
