/*
 * Holds the old and new business object elements of one change.
 */
package ai.cuddle.models.query.interpretation

import ai.cuddle.models.query.interpretation.elements.BusinessObjectElement

class BusinessObjectChanges {
    var oldBusinessObject: BusinessObjectElement? = null
        get() = field
        set(element) {
            try {
                // The clone is stored and its alternatives are cleared, so the caller's element
                // keeps its own. A null argument stores null, and if cloning throws, the field
                // keeps its previous value.
                val oldBusinessObject = element?.clone() as BusinessObjectElement?
                field = oldBusinessObject
                oldBusinessObject?.alternatives = null
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
            }
        }

    var newBusinessObject: BusinessObjectElement? = null

}
