/*
 * Carries IDs of deleted alerts; the list starts empty, never null.
 */
package ai.cuddle.models.vo

import java.util.ArrayList

class DeleteAlertModel : BaseModel() {
    var idOfDeletedAlerts: List<String> = ArrayList()
}
