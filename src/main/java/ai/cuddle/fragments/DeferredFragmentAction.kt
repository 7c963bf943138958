/*
 * Delivers an Rx result to one of three screens, or reschedules a transport upload when run as a
 * synchronization guard's critical section. Which constructor was used decides which fields are
 * set, and the rest stay null or -1. accept() checks manageNudgesFragment first, then askFragment,
 * and otherwise uses the ShowMoreFragment branch. execute() only uses backend, bundle and attempt,
 * which only the Uploader constructor sets.
 */
package ai.cuddle.fragments

import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.PillsDomain
import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.pills.RecommendedPills
import ai.cuddle.models.follow.FollowResponse

import android.view.View

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

import io.reactivex.functions.Consumer

class DeferredFragmentAction: Consumer<Any>, SynchronizationGuard.CriticalSection<Any?> {

    private var anyAnswer: AnswerDomain? = null
    private var fragment: ShowMoreFragment? = null
    private var manageNudgesFragment: ManageNudgesFragment? = null
    private var askFragment: ShowMoreAskFragment? = null
    private var backend: Uploader? = null
    /**
     * Item position in the target list; -1 is the default, and in the follow branch it means
     * nothing is removed.
     */
    private var index: Int = -1
    private var followId: String = ""

    private var bundle: TransportContext? = null
    /**
     * The attempt number passed in; execute() schedules the next one, attempt + 1.
     */
    private var attempt: Int = -1

    /**
     * Used after an unfollow request, so that accept() removes the row at index and reports
     * followId as removed.
     */
    constructor(index: Int, fragment: ManageNudgesFragment, followId: String) {
        this.manageNudgesFragment = fragment
        this.followId = followId
        this.index = index
    }

    constructor(anyAnswer: AnswerDomain?,
                fragment: ShowMoreFragment, position: Int) {
        this.anyAnswer = anyAnswer
        this.fragment = fragment
        this.index = position
    }

    constructor(anyAnswer: AnswerDomain?,
            fragment: ShowMoreAskFragment, position: Int) {
        this.anyAnswer = anyAnswer
        this.askFragment = fragment
        this.index = position
    }


    /**
     * The branch depends on which fragment field is non-null, and t is cast to the type that
     * branch expects.
     */
    override fun accept(t: Any?) {
        if (manageNudgesFragment != null) {
            val response = t as FollowResponse
            if (index != -1) {
                // The list and the adapter are changed at the same index, so the adapter's
                // positions stay in step with followList before the listener is told.
                val removedItem = manageNudgesFragment!!.followList?.removeAt(index)
                manageNudgesFragment!!.followingAdapter?.notifyItemRemoved(index)
                manageNudgesFragment!!.listener?.onFollowRemoved(followId)
                manageNudgesFragment!!.listener?.onNudgesUpdated(true)
            }
        } else if (askFragment != null) {
            val recommendedPills = t as RecommendedPills
            // The LinkedHashMap keeps insertion order, so suggested pills come before others; a
            // label seen twice keeps its first slot but takes the later Query, e.g. suggested [A,
            // B] and others [B, C] give keys A, B, C with B from others.
            val pillMap = LinkedHashMap<String, Query>()

            val suggestedPills = recommendedPills?.suggested
            if (!suggestedPills.isNullOrEmpty()) {
                for (suggestion in suggestedPills) {
                    pillMap[suggestion.label!!] = suggestion
                }
            }

            val otherPills = recommendedPills?.others
            if (!otherPills.isNullOrEmpty()) {
                for (suggestion in otherPills) {
                    pillMap[suggestion.label!!] = suggestion
                }
            }
            // The map is stored on the answer before applyPills runs, which receives that same
            // answer as PillsDomain.
            anyAnswer!!.moreMapOfPills = pillMap
            askFragment?.binding!!.questionGroup.visibility = View.VISIBLE
            askFragment?.applyPills(anyAnswer as PillsDomain, index)
        } else {
            // Same pill merge as the ask branch, but shown on the ShowMoreFragment.
            val recommendedPills = t as RecommendedPills
            val pillMap = LinkedHashMap<String, Query>()

            val suggestedPills = recommendedPills?.suggested
            if (!suggestedPills.isNullOrEmpty()) {
                for (suggestion in suggestedPills) {
                    pillMap[suggestion.label!!] = suggestion
                }
            }

            val otherPills = recommendedPills?.others
            if (!otherPills.isNullOrEmpty()) {
                for (suggestion in otherPills) {
                    pillMap[suggestion.label!!] = suggestion
                }
            }
            anyAnswer!!.moreMapOfPills = pillMap
            fragment?.binding!!.questionGroup.visibility = View.VISIBLE
            fragment?.applyPills(anyAnswer as PillsDomain, index)
        }
    }


    constructor(uploader: Uploader?, transportContext: TransportContext, attemptNumber: Int) {
        this.backend = uploader
        this.bundle = transportContext
        this.attempt = attemptNumber
    }

    /**
     * Reads the uploader's work scheduler and schedules the same transport context again, e.g.
     * attempt 2 schedules attempt 3; the section's result is null.
     */
    override fun execute(): Any? {
        // The uploader keeps its work scheduler private: reached by its field name.
        var dbLocal = Uploader::class.java.getDeclaredField("workScheduler").also { it.isAccessible = true }.get(backend!!) as WorkScheduler
        dbLocal.schedule(bundle!!, attempt + 1)
        return null
    }



}
