/*
 * Decides whether the service's pending answer has reached the target trackboard, and if so
 * reports success and shuts the service down. accept receives each UserConfig update, and the same
 * class also acts as a Predicate in three kinds. Kind 1 creates a kind-3 instance to search a
 * board's insights, and kind 2 then finds the board id. Every check reads shared service state
 * (trackboardName, trackboardId, model) and compares text ignoring case.
 */
package ai.cuddle.service

import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.user.info.Insights
import ai.cuddle.models.user.info.Trackboard
import ai.cuddle.models.user.info.UserConfig
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.annimon.stream.Stream
import com.annimon.stream.function.Predicate
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

// kind 1: trackboard with the wanted name that already holds the answer,
// kind 2: trackboard with the wanted name, otherwise: insight that is the answer.
class AddToTrackCallback(private val service: AddToTrackService, private val kind: Int) : Consumer<Any>, Predicate<Any> {
    override fun test(t: Any?): Boolean {
        val nameMatches: Boolean
        when (kind) {
            1->{
                val trackboard = t as Trackboard
                nameMatches = trackboard.name.equals(service.trackboardName,true)
                // A board whose insights list is null counts as empty, so it never matches.
                return nameMatches && Stream.of(trackboard.insights ?: emptyList()).anyMatch(AddToTrackCallback(service, 3))
            }
            2->{
                val trackboard = t as Trackboard
                return trackboard.name.equals(service.trackboardName,true)
            }
            else -> {
                val insights = t as Insights?
                insights?.let {
                    // model must be non-null here or !! throws; a null insight falls through to
                    // false.
                    return it.insightID.equals(service.model!!.id, ignoreCase = true)
                }
            }
        }
        return false
    }

    override fun accept(t: Any) {
        val userConfig = t as UserConfig
        val storeModel: Boolean
        val trackboardToBeAdded: Trackboard?
        if (service.trackboardName == null || service.model == null) {
            return
        }
        // With a known board id, success needs that exact board to hold the answer; otherwise any
        // board with the wanted name that holds it counts.
        if (service.trackboardId != null) {
            trackboardToBeAdded = userConfig.trackboards?.firstOrNull{trackboard -> 
                trackboard.id.equals(service.trackboardId,true)
                && trackboard.insights?.firstOrNull{insight->
                    insight.insightID.equals(service.model!!.id, ignoreCase = true) 
                } != null
            }
            storeModel = trackboardToBeAdded != null
        } else {
            storeModel = userConfig.trackboards != null && Stream.of(userConfig.trackboards!!).anyMatch(AddToTrackCallback(service, 1))
            if (storeModel) {
                // get() cannot fail here, because a kind-1 match proved a board with this name
                // exists; it stores the id of the first board with that name.
                service.trackboardId = Stream.of(userConfig.trackboards!!).filter(AddToTrackCallback(service, 2)).findFirst().get().id
            }
        }
        if (storeModel) {
            AnalyticsHelper.logEventWithDefaults("Add_To_Track_Success")
            // Any source other than ASK_FRAGMENT is reported as "Answer Detail".
            val source = if(service.source.equals("ASK_FRAGMENT",true)) "Answer Result" else "Answer Detail"
            AnalyticsHelper.trackMixpanelEvent("Added To Board",AnalyticsHelper.pairsToJson(*arrayOf("From" to source,"Type" to (if(service.isNew) "New" else "Existing") )))
            AnalyticsHelper.incrementUserProperty("Add to Board", 1.0)
            EventBus.getDefault().post(service)
            service.stopSelf()
            CoroutineScope(Dispatchers.Default).launch(block = AddToTrackServiceCheckForSuccessClosure4(service))
            // The id and name are read before model is cleared below, so the broadcast still
            // carries them.
            val insightId = service.model!!.id
            val trackboardName = service.trackboardName!!
            val intent = Intent("ADD_TO_TRACK_BROADCAST")
            intent.putExtra("INSIGHT_ID", insightId)
            intent.putExtra("TRACKBOARD_NAME", trackboardName)
            intent.putExtra("SOURCE", service.source)
            LocalBroadcastManager.getInstance(service).sendBroadcast(intent)
            // Clearing model makes any later accept call return at the null check, and disposing
            // stops further config updates.
            service.model = null
            service.isProcessing = false
            service.disposable?.dispose()
            LoggerUtility.logInfo(service.logTag, "Answer is added on Track and AddToTrackService is stopped")
        }
    }
}
