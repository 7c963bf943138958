/*
 * Keeps one autosuggest websocket in a field, opened on the first search and reused until the
 * server closes it or it fails, after which the next search opens a new one. Each request is
 * written as JSON text. One shared listener turns connection events and parsed replies into
 * WebSocketResult values on a single LiveData. Because OkHttp calls the listener on its own
 * threads, values are posted rather than set.
 */
package ai.cuddle.data.source.remote

import ai.cuddle.AskApplication
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.data.WebSocketResult
import ai.cuddle.models.autosuggest.AutoSuggestRequest
import ai.cuddle.models.autosuggest.Search
import ai.cuddle.utils.EnvironmentPropertyUtil
import ai.cuddle.utils.Utility
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Data source of the autosuggest search: sends the requests on a websocket to the server and
 * publishes the connection state and the search results it answers with.
 */
class CuddleWebsocketDataSource {

    private val tag = "CuddleWebsocketDataSource"
    private val client = OkHttpClient()
    private var webSocket: WebSocket? = null
    private val searchResults = MutableLiveData<WebSocketResult<Search>>()

    val localSearchResults: LiveData<WebSocketResult<Search>>
        get() = searchResults

    fun searchAutoSuggest(autoSuggestRequest: AutoSuggestRequest) {
        // OkHttp queues sent text until the handshake completes, so a request sent while
        // connecting is not lost.
        val socket = webSocket ?: connect()
        socket.send(Utility.getObjectMapper().writeValueAsString(autoSuggestRequest))
    }

    private fun connect(): WebSocket {
        val context = AskApplication.context
        val url = EnvironmentPropertyUtil.getInstance(context).getAutosuggestUrl() + AUTOSUGGEST_PATH
        val builder = Request.Builder().url(url)
        // The Authorization header is added only when a bearer token is stored.
        Utility.getBearerToken(context)?.let { builder.addHeader("Authorization", it) }
        val socket = client.newWebSocket(builder.build(), listener)
        webSocket = socket
        return socket
    }

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            searchResults.postValue(WebSocketResult.ConnectionOpen)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            try {
                val search = Utility.getObjectMapper().readValue(text, Search::class.java)
                searchResults.postValue(WebSocketResult.MessageResponse(search))
            } catch (e: Exception) {
                LoggerUtility.logWarning(tag, "Unreadable autosuggest message: " + e.localizedMessage)
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            // Clearing the field makes the next searchAutoSuggest open a new socket.
            this@CuddleWebsocketDataSource.webSocket = null
            searchResults.postValue(WebSocketResult.ConnectionClose)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            LoggerUtility.logWarning(tag, "Autosuggest websocket failed: " + t.localizedMessage)
            this@CuddleWebsocketDataSource.webSocket = null
            searchResults.postValue(WebSocketResult.ConnectionClose)
        }
    }

    companion object {
        private const val AUTOSUGGEST_PATH = "nodeserver/autosuggest"
    }
}
