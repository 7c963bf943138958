/*
 * Builds a command for the current user from a name and its data, wraps it in a CommandModel and a
 * CommandViewModel set to create over REST, and turns the command's JSON into a map for the
 * request content. The request runs on a new thread, so send returns at once, and results reach
 * the given callbacks.
 */
package ai.cuddle.service

import ai.cuddle.common.couchbase.model.CouchbaseRequestContent
import ai.cuddle.common.utils.Constants
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.tracks.command.Command
import ai.cuddle.models.tracks.command.Data
import ai.cuddle.models.vo.CommandModel
import ai.cuddle.utils.Utility
import ai.cuddle.viewmodel.CommandViewModel
import ai.cuddle.viewmodel.IViewModelCallbacks
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Sends a trackboard command to `nodeserver/action`, as [DeleteTrackboardService] does. */
object TrackCommandSender {
    fun send(context: Context, name: String, data: Data, callbacks: IViewModelCallbacks) {
        val command = Command(name, Utility.getUserID(context), data)
        val commandModel = CommandModel()
        commandModel.setCommand(command.command)
        commandModel.setCommandObj(command)
        val viewModel = CommandViewModel(command.userID, commandModel, callbacks, Constants.REQUEST_TYPE.REST)
        viewModel.baseOperation = Constants.BASE_OPERATION.CREATE
        // Serialised with the app's object mapper, then parsed back with Gson into a HashMap, so
        // the request carries the command as a plain map in which numbers become Double.
        val json = Utility.getObjectMapper().writeValueAsString(command)
        LoggerUtility.logInfo("COMMAND", "$name COMMAND json $json")
        val content = CouchbaseRequestContent()
        content.data = Gson().fromJson(json, object : TypeToken<HashMap<String, Any>>() {}.type)
        viewModel.requestContent = content
        Thread(CommandViewModelRunnable(viewModel, 2)).start()
    }
}
