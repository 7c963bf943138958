package ai.cuddle.service

import ai.cuddle.AskApplication
import ai.cuddle.data.entities.DownloadQueueItem
import kotlinx.coroutines.CoroutineScope

/** After an answer is added to a board, queues its download for that board so its card fills in. */
class AddToTrackServiceCheckForSuccessClosure4(service: AddToTrackService) : suspend (CoroutineScope) -> Unit {
    private val insightId: String? = service.model?.id
    private val trackboardId: String? = service.trackboardId

    override suspend fun invoke(scope: CoroutineScope) {
        if (insightId == null || trackboardId == null) return
        if (AskApplication.repository.hasDownloaded(insightId) != true) {
            AskApplication.repository.enqueueDownload(DownloadQueueItem(0, insightId, trackboardId, 0, false))
        }
    }
}
