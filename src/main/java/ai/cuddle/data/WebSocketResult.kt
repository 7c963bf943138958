/*
 * Models websocket events: a received message that carries data, or the connection opening or
 * closing. Note that a message prints with a Success label.
 */
package ai.cuddle.data

sealed class WebSocketResult<out R> {

    data class MessageResponse<out T>(val data: T) : WebSocketResult<T>()
    object ConnectionOpen : WebSocketResult<Nothing>()

    object ConnectionClose : WebSocketResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is MessageResponse<*> -> "Success[data=$data]"
            is ConnectionClose -> "Connection Close"
            is ConnectionOpen -> "Connection Open"
        }
    }
}
