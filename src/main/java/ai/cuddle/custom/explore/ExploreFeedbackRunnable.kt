/*
 * Builds a Runnable whose four untyped fields and kind are set by whichever constructor was used,
 * and run() casts the fields back to that constructor's parameter types. For the two view
 * constructors, run() captures the target view through Utility.captureView, reads its window
 * position and posts a ShowExploreFeedbackDialogEvent on the default EventBus carrying the image,
 * position, rect size, relation object and the owner's group name. For the scheduler constructor
 * it calls DefaultScheduler.schedule and reports any exception to the callback. Each field may
 * only be cast in the branch matching kind.
 */
package ai.cuddle.custom.explore

import ai.cuddle.event.wrapper.ShowExploreFeedbackDialogEvent
import ai.cuddle.models.answer.explore.UserContextRelationVO
import ai.cuddle.utils.Utility
import android.graphics.Rect
import android.view.ViewGroup
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import org.greenrobot.eventbus.EventBus

class ExploreFeedbackRunnable : Runnable {

    /**
     * Holds a ViewGroup for kinds 0 and 2 and a DefaultScheduler for kind 3; typed Any so one
     * class serves every constructor, and the casts in run() depend on kind matching the
     * constructor.
     */
    private val target: Any
    private val owner: Any
    private val rect: Any
    private val relationVO: Any
    // 0 and 2: post a feedback dialog event, anything else: schedule a transport event
    private val kind: Int

    /**
     * Kind 0: feedback for a view inside an ExploreCardGridView.
     */
    constructor(target: ViewGroup, owner: ExploreCardGridView, rect: Rect, relationVO: UserContextRelationVO) {
        kind = 0
        this.target = target
        this.owner = owner
        this.rect = rect
        this.relationVO = relationVO
    }

    constructor(target: ViewGroup, owner: ExploreDropDownView, rect: Rect, relationVO: UserContextRelationVO) {
        kind = 2
        this.target = target
        this.owner = owner
        this.rect = rect
        this.relationVO = relationVO
    }

    /**
     * Kind 3 reuses the four slots for scheduler, context, callback and event, in that order;
     * run() reaches it through the else branch.
     */
    constructor(target: DefaultScheduler, owner: TransportContext, rect: TransportScheduleCallback, relationVO: EventInternal) {
        kind = 3
        this.target = target
        this.owner = owner
        this.rect = rect
        this.relationVO = relationVO
    }

    override fun run() {
        when (kind) {
            0 -> {
                val target = target as ViewGroup
                val owner = owner as ExploreCardGridView
                val rect = rect as Rect
                val relationVO = relationVO as UserContextRelationVO
                val location = intArrayOf(0, 0)
                // location receives the target's top-left in window coordinates, e.g. [40, 300],
                // which become the event's x and y; width and height come from rect, not from the
                // view.
                target.getLocationInWindow(location)
                val query = Utility.captureView(owner.context, target)
                // When the capture returns null no event is posted, so no dialog appears.
                if (query != null) {
                    // The group name is null unless both groupVO and its groupDetail are non-null.
                    EventBus.getDefault().post(ShowExploreFeedbackDialogEvent(query, location[0],
                            location[1], rect.width(), rect.height(), relationVO,
                            if (owner.groupVO != null && owner.groupVO!!.groupDetail != null) owner.groupVO!!.groupDetail!!.name else null))
                }
            }
            // Same steps as kind 0; only the owner type whose groupVO is read differs.
            2 -> {
                val target = target as ViewGroup
                val owner = owner as ExploreDropDownView
                val rect = rect as Rect
                val relationVO = relationVO as UserContextRelationVO
                val location = intArrayOf(0, 0)
                target.getLocationInWindow(location)
                val query = Utility.captureView(owner.context, target)
                if (query != null) {
                    EventBus.getDefault().post(ShowExploreFeedbackDialogEvent(query, location[0],
                            location[1], rect.width(), rect.height(), relationVO,
                            if (owner.groupVO != null && owner.groupVO!!.groupDetail != null) owner.groupVO!!.groupDetail!!.name else null))
                }
            }
            else -> {
                val target = target as DefaultScheduler
                val owner = owner as TransportContext
                val rect = rect as TransportScheduleCallback
                val relationVO = relationVO as EventInternal
                try {
                    // The transport library's own scheduling: decorate the event by its backend and hand it on
                    target.schedule(owner, relationVO, rect)
                } catch (ex: Exception) {
                    // Any Exception from schedule goes to the callback instead of escaping run(),
                    // so the caller learns of the failure through onSchedule.
                    rect.onSchedule(ex)
                }
            }
        }
    }
}
