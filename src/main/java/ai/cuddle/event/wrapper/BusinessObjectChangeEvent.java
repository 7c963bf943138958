/*
 * Couples a BusinessObjectElement with the query text it came from, so a receiver has both the
 * changed element and the original query string. Both fields are public and start null. The
 * getters and setters read and write the same fields.
 */
package ai.cuddle.event.wrapper;

import ai.cuddle.models.query.interpretation.elements.BusinessObjectElement;

public class BusinessObjectChangeEvent {
    public BusinessObjectElement businessObjectElement;
    public String originalQuery;

    public BusinessObjectElement getBusinessObjectElement() {
        return this.businessObjectElement;
    }

    public String getOriginalQuery() {
        return this.originalQuery;
    }

    public void setBusinessObjectElement(BusinessObjectElement businessObjectElement) {
        this.businessObjectElement = businessObjectElement;
    }

    public void setOriginalQuery(String originalQuery) {
        this.originalQuery = originalQuery;
    }
}
