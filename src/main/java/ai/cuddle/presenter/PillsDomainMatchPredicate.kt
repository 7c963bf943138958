/*
 * Tests whether an AnswerDomain refers to the same document as the given PillsModel's pillsDomain,
 * comparing documentId ignoring case.
 */
package ai.cuddle.presenter

import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.vo.BaseModel
import ai.cuddle.models.vo.PillsModel
import com.annimon.stream.function.Predicate

class PillsDomainMatchPredicate : Predicate<AnswerDomain> {

    val caseInteger: Int
    val model: BaseModel

    constructor(model: BaseModel, caseInteger: Int) {
        this.model = model
        this.caseInteger = caseInteger
    }

    override fun test(t: AnswerDomain): Boolean {
        when (caseInteger) {
            0 -> {
                // A domain with a null documentId never matches; model must be a PillsModel with a
                // non-null pillsDomain, or the cast or the !! throws.
                return t.documentId != null && t.documentId.equals((model as PillsModel).pillsDomain!!.documentId, true)
            }

            else -> {
                // Runs the same test as case 0, so caseInteger does not change the result.
                return t.documentId != null && t.documentId.equals((model as PillsModel).pillsDomain!!.documentId, true)
            }
        }
    }
}
