/*
 * When the snackbar times out, sends the user-context feedback as SHOW_MORE or SHOW_LESS to the
 * API on an I/O thread, retrying on error, and hands the result or error to FeedbackResultConsumer
 * on the main thread.
 */
package ai.cuddle

import ai.cuddle.models.ExploreFeedbackQuery
import ai.cuddle.models.answer.explore.UserContextRelationVO
import ai.cuddle.service.IAskService
import ai.cuddle.utils.Utility
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class AbstractMainActivitySendFeedbackClosure(private val userContextRelation: UserContextRelationVO?, private val showMore: Boolean) : Snackbar.Callback() {
    override fun onDismissed(snackBar: Snackbar?, event: Int) {
        // Only a timeout sends feedback; action, swipe or replacement dismissals send nothing.
        if (event == DISMISS_EVENT_TIMEOUT) {
            // The !! throws NullPointerException if no user-context relation was given; retry(3)
            // allows up to four attempts in all.
            Utility.getApiClient().create(IAskService::class.java)
                    .saveFeedbackRelation(ExploreFeedbackQuery(userContextRelation!!, if (showMore) "SHOW_MORE" else "SHOW_LESS"))
                    .retry(3L)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            FeedbackResultConsumer(this, 0),
                            FeedbackResultConsumer(this, 1),
                            {
                            },
                            Functions.emptyConsumer())
        }
    }
}
